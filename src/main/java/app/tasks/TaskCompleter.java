package app.tasks;

/**
 * Bridge: com.google.android.gms.tasks.TaskCompletionSource under the name the app uses; task is the
 * task it completes.
 */
public final class TaskCompleter {
    public final TaskImpl task = new TaskImpl();

    public void setResult(Object result) {
        task.source.setResult(result);
    }

    public boolean trySetResult(Object result) {
        return task.source.trySetResult(result);
    }

    public boolean trySetException(Exception exception) {
        return task.source.trySetException(exception);
    }
}
