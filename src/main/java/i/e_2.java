package i;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

// Adapts androidx.appcompat.view.SupportActionModeWrapper: the framework action mode of a support one (mode).
public final class e_2 extends SupportActionModeWrapper {
    public final a_2 mode;

    public e_2(Context context, a_2 mode) {
        super(context, mode);
        this.mode = mode;
    }
}
