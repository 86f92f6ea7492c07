package com.talletec.gfx;

import android.view.View;

import com.talletec.gfx.database.MLBBDatabase;

import java.io.File;

import app.shizuku.permission.PermissionDialog;
import ui.ToastUtil;

/**
 * "Yes" of the main screen's "Fix bug?" prompt (kind 3): the downloaded game-data tables are
 * deleted, so that the bundled ones are read again, and the prompt closes.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final PermissionDialog dialog;

    public DialogActionClickListener(MainActivity activity, PermissionDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Null when shared storage is unavailable; nothing is deleted then, yet "Fixed" is still
        // shown.
        File folder = activity.getExternalFilesDir(null);
        if (folder != null) {
            for (String path : MainActivity.DOCUMENT_PATHS) {
                // A failed or missing delete is ignored, so a file that is already gone is fine.
                new File(folder, path).delete();
            }
        }
        // Dropped only after the deletes, so a rebuilt database does not read the downloaded
        // copies.
        MLBBDatabase.instance = null;
        ToastUtil.show("Fixed");
        dialog.dismiss();
    }
}
