package rating;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Told by the review flow's screen that the flow has ended; it completes the flow's task.
 */
public final class RatingResultReceiver extends ResultReceiver {
    public final TaskCompletionSource completer;

    public RatingResultReceiver(Handler handler, TaskCompletionSource completer) {
        super(handler);
        this.completer = completer;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // The result code and data are ignored: any answer ends the flow. A repeat delivery is a
        // no-op with trySetResult.
        completer.trySetResult(null);
    }
}
