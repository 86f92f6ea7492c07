package rating;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.tasks.TaskCompleter;

/**
 * Told by the review flow's screen that the flow has ended; it completes the flow's task.
 */
public final class RatingResultReceiver extends ResultReceiver {
    public final TaskCompleter completer;

    public RatingResultReceiver(Handler handler, TaskCompleter completer) {
        super(handler);
        this.completer = completer;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completer.trySetResult(null);
    }
}
