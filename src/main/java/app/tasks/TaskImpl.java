package app.tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Bridge over a Play services task (com.google.android.gms.tasks.Task): an open task that its
 * completer (or the task it wraps) completes; listeners run on the main thread.
 */
public final class TaskImpl extends Task {
    final TaskCompletionSource source;
    private final com.google.android.gms.tasks.Task task;

    public TaskImpl() {
        this.source = new TaskCompletionSource();
        this.task = source.getTask();
    }

    public TaskImpl(com.google.android.gms.tasks.Task task) {
        this.source = null;
        this.task = task;
    }

    @Override
    public com.google.android.gms.tasks.Task gmsTask() {
        return task;
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    @Override
    public Object getResult() {
        return task.getResult();
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    public TaskImpl addOnCompleteListener(CompletionListener listener) {
        task.addOnCompleteListener(done -> listener.onComplete(this));
        return this;
    }

    public TaskImpl addListener(OnCompleteListener listener) {
        task.addOnCompleteListener(done -> listener.onComplete(this));
        return this;
    }
}
