/*
 * Turns the result of one request for review-flow info into the outcome of the completer's task.
 * On success it logs the client's package name and wraps the ReviewInfo as RatingInfoData; on
 * failure it passes the task's exception on.
 */
package review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.review.ReviewInfo;

import rating.RatingInfoData;

/**
 * Receives the Play Store's answer to one review request and completes the client's task with it:
 * the review info, or the failure.
 */
public final class ReviewCallback implements OnCompleteListener<ReviewInfo> {
    public final ReviewClient client;
    public final TaskCompletionSource completer;
    public final TaskCompletionSource requestCompleter;

    public ReviewCallback(ReviewClient client, TaskCompletionSource completer, TaskCompletionSource requestCompleter) {
        this.client = client;
        this.completer = completer;
        this.requestCompleter = requestCompleter;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewClient.logger.info("onGetLaunchReviewFlowInfo(%s)", new Object[]{client.packageName});
            // trySetResult and trySetException return false instead of throwing if the completer's
            // task has already completed.
            completer.trySetResult(new RatingInfoData(task.getResult()));
        } else {
            completer.trySetException(task.getException());
        }
    }
}
