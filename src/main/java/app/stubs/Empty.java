package app.stubs;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Firebase's executor of the UI thread: each task is posted to the main looper.
 */
public enum Empty implements Executor {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
