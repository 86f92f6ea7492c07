package schedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import scheduling.TaskScheduler;

// Adapts io.reactivex.rxjava3.schedulers.Schedulers: shared is the computation scheduler.
public final class DefaultSchedulers {
    public static final TaskScheduler shared = new TaskScheduler(Schedulers.computation());

    private DefaultSchedulers() {
    }
}
