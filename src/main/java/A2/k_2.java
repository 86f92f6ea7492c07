package A2;

import com.google.android.gms.tasks.TaskCompletionSource;

// Adapts com.google.android.gms.tasks.TaskCompletionSource: b() is trySetException.
public class k_2 extends TaskCompletionSource<Object> {
    public boolean b(Exception exception) {
        return trySetException(exception);
    }
}
