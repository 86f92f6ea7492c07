package com.talletec.gfx;

import android.view.View;

import app.shizuku.permission.PermissionDialog;
import prefs.PreferenceStore;

/**
 * "Yes" of the update-notification prompt: it turns the setting to the other state than current,
 * which the prompt asked about, and closes the prompt.
 */
public final class UpdateNotificationToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    public final PreferenceStore store;
    public final boolean current;
    public final PermissionDialog dialog;

    public UpdateNotificationToggleListener(MainActivity activity, PreferenceStore store, boolean current, PermissionDialog dialog) {
        this.activity = activity;
        this.store = store;
        this.current = current;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Stores the opposite of current, the state seen when the prompt opened, so a second tap
        // writes the same value instead of flipping it back; apply() saves in the background.
        PreferenceStore.preferences.edit().putBoolean("updateNotification", !current).apply();
        dialog.dismiss();
    }
}
