// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts as the app's merged holder uses them.
// The form's activity watch: when the activity that shows the form is destroyed, the form's dialog
// closes and the watch ends.
package consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class FormActivityWatch implements Application.ActivityLifecycleCallbacks {
    public final ConsentForm form;
    public final Activity activity;

    public FormActivityWatch(ConsentForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed != activity) {
            return;
        }
        if (form.dialog != null) {
            form.dialog.dismiss();
        }
        form.application.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity other, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity other) {
    }

    @Override
    public void onActivityResumed(Activity other) {
    }

    @Override
    public void onActivityPaused(Activity other) {
    }

    @Override
    public void onActivityStopped(Activity other) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity other, Bundle state) {
    }
}
