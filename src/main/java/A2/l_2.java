package A2;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

// Adapts com.google.android.gms.tasks.TaskExecutors: a is the main-thread executor.
public final class l_2 {
    public static final Executor a = TaskExecutors.MAIN_THREAD;

    private l_2() {
    }
}
