package app.tasks;

/**
 * Bridge: com.google.android.gms.tasks.OnCompleteListener as the review flow implements it.
 */
public interface CompletionListener {
    void onComplete(PendingResult task);
}
