package settings;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Whether Crashlytics collects crash data (the part of Crashlytics' core that the app carries). The
 * choice is stored in Crashlytics' own preferences, which it reads at start-up; collectionEnabled
 * holds it meanwhile, null while no choice was made (the app's default then applies). enabledTask
 * resolves once collection is on, and then hands the choice to the running Crashlytics.
 */
public final class CollectionSettings {
    public final FirebaseApp app;
    public final Object preferences;
    public final Object lock = new Object();
    public boolean setInManifest;
    public Boolean collectionEnabled;
    public boolean taskResolved;
    public Object enabledTask;

    public CollectionSettings(FirebaseApp app, FirebaseCrashlytics crashlytics) {
        this.app = app;
        // The file name must match Crashlytics' own, or the stored choice would not be read at
        // start-up.
        this.preferences = app.getApplicationContext().getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        TaskCompletionSource enabled = new TaskCompletionSource();
        // collectionEnabled is read when the task completes, not now, so a choice made before then
        // still reaches Crashlytics.
        enabled.getTask().addOnCompleteListener(task -> crashlytics.setCrashlyticsCollectionEnabled(collectionEnabled));
        this.enabledTask = enabled;
    }

    /**
     * An explicit choice wins; while none is made, the app's data-collection default decides.
     */
    public boolean isCollectionEnabled() {
        return collectionEnabled != null ? collectionEnabled : app.isDataCollectionDefaultEnabled();
    }
}
