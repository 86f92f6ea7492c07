package app.crash;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import crashhandler.CrashHandler;

import reflect.ClassHolder;

import f.e_2;

/**
 * Button handler for the crash screen. Kind 0 closes the app without a relaunch, and kind 1 shows
 * the error details dialog.
 */
public final class ErrorScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final DefaultErrorActivity activity;

    /**
     * Creates the details dialog variant, kind 1.
     */
    public ErrorScreenClickListener(DefaultErrorActivity errorActivity) {
        kind = 1;
        this.activity = errorActivity;
    }

    /**
     * Creates the close variant, kind 0.
     */
    public ErrorScreenClickListener(DefaultErrorActivity errorActivity, ClassHolder config) {
        kind = 0;
        this.activity = errorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DefaultErrorActivity errorActivity = this.activity;
        switch (kind) {
            case 0: {
                Application application = CrashHandler.application;
                // No activity is started before the process is killed, so the app does not come
                // back.
                errorActivity.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
                return;
            }
            default: {
                D3.a_2 builder = new D3.a_2(errorActivity);
                f.b_2 params = (f.b_2) builder.o;
                params.d = params.a.getText(2131820627);
                params.f = CrashHandler.getErrorDetails(errorActivity, errorActivity.getIntent());
                Context context = params.a;
                params.g = context.getText(2131820624);
                // The copy button copies the same details text that the dialog shows.
                CopyErrorClickListener copyListener = new CopyErrorClickListener(errorActivity);
                params.h = context.getText(2131820626);
                params.i = copyListener;
                e_2 dialog = builder.e();
                dialog.show();
                TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                // The message view can be absent. Unit 0 means pixels, which matches the pixel
                // value that getDimension returns.
                if (messageView != null) {
                    messageView.setTextSize(0, errorActivity.getResources().getDimension(2131099753));
                }
                return;
            }
        }
    }
}
