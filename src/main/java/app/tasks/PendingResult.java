package app.tasks;

/**
 * Bridge: the outcome view of a Play services task (com.google.android.gms.tasks.Task) as the review
 * flow reads it.
 */
public interface PendingResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
