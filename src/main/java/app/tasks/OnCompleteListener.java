package app.tasks;

/**
 * Bridge: com.google.android.gms.tasks.OnCompleteListener under the name the app uses.
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}
