package com.talletec.gfx;

import android.view.View;

import app.shizuku.permission.PermissionDialog;

/**
 * The cancel and "No" buttons of the app's prompts (kinds 2, 3 and 4): each closes its dialog.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final PermissionDialog dialog;

    public DismissDialogClickListener(PermissionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // It only closes the dialog; any pick that the prompt was about is left as it is.
        dialog.dismiss();
    }
}
