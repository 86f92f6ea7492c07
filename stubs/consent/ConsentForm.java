// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts as the app's merged holder uses them.
// The consent form: whether show was called (shown), whether the privacy options form is still
// loading, its view, the application, its lifecycle callbacks and dismiss listener, the activity
// showing it (site.activity) and its dialog.
package consent;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentForm {
    public final AtomicBoolean shown = new AtomicBoolean();
    public boolean privacyOptionsLoading;
    public final FormView view;
    public final Application application;
    public final AtomicReference lifecycleCallbacks = new AtomicReference();
    public final AtomicReference dismissListener = new AtomicReference();
    public final Site site = new Site();
    public Dialog dialog;

    public ConsentForm(Application application, FormView view) {
        this.application = application;
        this.view = view;
    }

    public static final class Site {
        public Activity activity;
    }
}
