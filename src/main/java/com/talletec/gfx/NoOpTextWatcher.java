/*
 * Implements TextWatcher with callbacks that do nothing. Each of the three callbacks switches on
 * variant but has no cases, so every value falls through and returns. The private helpers also
 * have empty bodies. The watcher therefore leaves text and Editable objects untouched for any
 * variant and any edit.
 */
package com.talletec.gfx;

import android.text.Editable;
import android.text.TextWatcher;

public final class NoOpTextWatcher implements TextWatcher {
    /**
     * Stored and switched on, but no value changes behaviour, since no switch has a case.
     */
    public final int variant;

    public NoOpTextWatcher(int variant) {
        this.variant = variant;
    }

    private void onAfterEdit(Editable editable) {
    }

    private void onBeforeEdit(Editable editable) {
    }

    private void onBeforeTextEdit(int start, int count, int after, CharSequence text) {
    }

    private void onTextEdit(int start, int before, int count, CharSequence text) {
    }

    private void onBeforeTextInput(int start, int count, int after, CharSequence text) {
    }

    private void onTextInput(int start, int before, int count, CharSequence text) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // With no cases, this returns at once and leaves the Editable unchanged, so other watchers
        // on the same view see the text as typed.
        switch (this.variant) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.variant) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.variant) {
        }
    }
}
