package actionmode;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

/**
 * The framework action mode of a support one (supportMode), which SupportActionModeWrapper keeps
 * but does not give out.
 */
public final class FrameworkActionMode extends SupportActionModeWrapper {
    public final ActionMode supportMode;

    public FrameworkActionMode(Context context, ActionMode supportMode) {
        super(context, supportMode);
        // Kept so CallbackWrapper can match this wrapper to its support mode by identity.
        this.supportMode = supportMode;
    }
}
