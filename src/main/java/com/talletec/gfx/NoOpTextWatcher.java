package com.talletec.gfx;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose three callbacks switch on variant with no cases, so every edit is ignored
 * whatever variant is passed.
 */
public final class NoOpTextWatcher implements TextWatcher {
    public final int variant;

    public NoOpTextWatcher(int i) {
        this.variant = i;
    }

    private void onAfterEdit(Editable editable) {
    }

    private void onBeforeEdit(Editable editable) {
    }

    private void onBeforeTextEdit(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextEdit(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onBeforeTextInput(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onTextInput(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.variant) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.variant) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.variant) {
        }
    }
}
