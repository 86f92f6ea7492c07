package reviewservice;

import com.google.android.gms.tasks.TaskCompletionSource;

import review.ReviewCallback;

/**
 * One request for the review flow's info, run on the service's thread; the answer goes to the
 * callback.
 */
public final class ReviewRequestTask implements Runnable {
    public final ReviewService service;
    public final TaskCompletionSource completer;
    public final TaskCompletionSource requestCompleter;
    public final ReviewCallback callback;

    public ReviewRequestTask(ReviewService service, TaskCompletionSource completer, TaskCompletionSource requestCompleter, ReviewCallback callback) {
        this.service = service;
        this.completer = completer;
        this.requestCompleter = requestCompleter;
        this.callback = callback;
    }

    /**
     * Only starts the request and returns at once; the answer reaches callback later, by default
     * on the main thread.
     */
    @Override
    public void run() {
        service.manager.requestReviewFlow().addOnCompleteListener(callback);
    }
}
