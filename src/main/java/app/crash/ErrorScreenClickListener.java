/*
 * Handles two buttons on the crash screen: kind 0 closes the app and kind 1 shows the error
 * details. The constructor used sets kind, so the two-argument form gives the close action and the
 * one-argument form gives the details dialog.
 */
package app.crash;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.talletec.gfx.R;

import reflect.ClassHolder;

public final class ErrorScreenClickListener implements View.OnClickListener {
    /**
     * Only 0 is matched in onClick; any other value, including the 1 set by the one-argument
     * constructor, opens the details dialog.
     */
    public final int kind;
    public final DefaultErrorActivity activity;

    public ErrorScreenClickListener(DefaultErrorActivity errorActivity) {
        kind = 1;
        this.activity = errorActivity;
    }

    public ErrorScreenClickListener(DefaultErrorActivity errorActivity, ClassHolder config) {
        kind = 0;
        this.activity = errorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DefaultErrorActivity errorActivity = this.activity;
        switch (kind) {
            case 0: {
                // Finishes the screen and then kills the process; System.exit with status 10
                // follows as a last step.
                errorActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                return;
            }
            default: {
                // Builds a dialog that shows all error details from the activity's intent. Its
                // close button only dismisses the dialog, and its neutral button copies the
                // details through CopyErrorClickListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(errorActivity);
                builder.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                builder.setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(errorActivity, errorActivity.getIntent()));
                builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null);
                CopyErrorClickListener copyListener = new CopyErrorClickListener(errorActivity);
                builder.setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, copyListener);
                AlertDialog dialog = builder.create();
                dialog.show();
                TextView messageView = dialog.findViewById(android.R.id.message);
                // The message view can be absent. The size is in pixels, which matches the pixel
                // value that getDimension returns.
                if (messageView != null) {
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorActivity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                return;
            }
        }
    }
}
