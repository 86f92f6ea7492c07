package A2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

// Adapts com.google.android.gms.tasks.Task: e() is continueWithTask(executor, continuation).
public final class s_2 extends j_2 {
    public s_2(Task task) {
        super(task);
    }

    public s_2 e(Executor executor, Continuation continuation) {
        return new s_2(task.continueWithTask(executor, continuation));
    }
}
