/*
 * Copies the full crash details of the error activity to the clipboard when the dialog's copy
 * button is pressed. The details are built again from the activity's launching intent on each
 * click and put on the clipboard under a label from a string resource, and a short toast confirms
 * the copy.
 */
package app.crash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.talletec.gfx.R;

public final class CopyErrorClickListener implements DialogInterface.OnClickListener {
    public final DefaultErrorActivity activity;

    public CopyErrorClickListener(DefaultErrorActivity errorActivity) {
        this.activity = errorActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        DefaultErrorActivity errorActivity = this.activity;
        String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(errorActivity, errorActivity.getIntent());
        ClipboardManager clipboard = (ClipboardManager) errorActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is not available, nothing is copied and no toast appears.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(errorActivity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label), errorInformation));
            Toast.makeText(errorActivity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
