package app.tasks;

/**
 * Bridge: a Play services task (com.google.android.gms.tasks.Task) under the name the app uses.
 */
public abstract class Task implements PendingResult {
    /** The Play services task that this one stands for. */
    public abstract com.google.android.gms.tasks.Task gmsTask();
}
