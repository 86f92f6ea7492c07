package crashcore;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import settings.CollectionSettings;

/**
 * The core of the app's crash reporting: it holds the data-collection setting of Crashlytics.
 */
public final class CrashReportingCore {
    public final CollectionSettings collectionSettings;

    public CrashReportingCore(FirebaseCrashlytics crashlytics) {
        // FirebaseApp.getInstance() throws IllegalStateException until the default app is
        // initialized, so build this only after Firebase starts.
        this.collectionSettings = new CollectionSettings(FirebaseApp.getInstance(), crashlytics);
    }
}
