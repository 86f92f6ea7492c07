package taskutil;

import com.google.android.gms.tasks.Tasks;

import app.tasks.TaskImpl;

/**
 * Bridge: com.google.android.gms.tasks.Tasks.forException under the name the app uses.
 */
public final class TaskFactory {
    private TaskFactory() {
    }

    public static TaskImpl forException(Exception exception) {
        return new TaskImpl(Tasks.forException(exception));
    }
}
