package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import scheduling.TaskScheduler;

// Adapts io.reactivex.rxjava3.android.schedulers.AndroidSchedulers: get() is the main-thread scheduler.
public final class MainThreadSchedulers {
    private static final TaskScheduler MAIN = new TaskScheduler(AndroidSchedulers.mainThread());

    private MainThreadSchedulers() {
    }

    public static TaskScheduler get() {
        return MAIN;
    }
}
