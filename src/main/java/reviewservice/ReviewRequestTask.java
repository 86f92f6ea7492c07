package reviewservice;

import app.tasks.TaskCompleter;

import review.ReviewCallback;

/**
 * One request for the review flow's info, run on the service's thread; the answer goes to the
 * callback.
 */
public final class ReviewRequestTask implements Runnable {
    public final ReviewService service;
    public final TaskCompleter completer;
    public final TaskCompleter requestCompleter;
    public final ReviewCallback callback;

    public ReviewRequestTask(ReviewService service, TaskCompleter completer, TaskCompleter requestCompleter, ReviewCallback callback) {
        this.service = service;
        this.completer = completer;
        this.requestCompleter = requestCompleter;
        this.callback = callback;
    }

    @Override
    public void run() {
        service.manager.requestReviewFlow().addOnCompleteListener(callback);
    }
}
