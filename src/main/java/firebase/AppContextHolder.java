package firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import crashlytics.CrashReporter;

/**
 * Bridge: com.google.firebase.FirebaseApp under the name the app uses; get(Class) hands out the
 * app's components, Crashlytics as the app's CrashReporter.
 */
public final class AppContextHolder {
    public final FirebaseApp app;

    private AppContextHolder(FirebaseApp app) {
        this.app = app;
    }

    public static AppContextHolder initialize(Context context) {
        FirebaseApp app = FirebaseApp.initializeApp(context);
        return app == null ? null : new AppContextHolder(app);
    }

    public static AppContextHolder getInstance() {
        return new AppContextHolder(FirebaseApp.getInstance());
    }

    public Object get(Class type) {
        if (type == CrashReporter.class) {
            FirebaseCrashlytics crashlytics = app.get(FirebaseCrashlytics.class);
            return crashlytics == null ? null : new CrashReporter(crashlytics);
        }
        return app.get(type);
    }
}
