package f;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Bridge: androidx.appcompat.app.AlertDialog under the name the crash screen uses.
 */
public final class e_2 {
    public final AlertDialog dialog;

    public e_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public View findViewById(int id) {
        return dialog.findViewById(id);
    }
}
