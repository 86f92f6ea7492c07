package app.tasks;

/**
 * Bridge: com.google.android.gms.tasks.OnFailureListener under the name the app uses.
 */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
