package B4;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

// Adapts io.reactivex.rxjava3.android.schedulers.AndroidSchedulers: a() is the main-thread scheduler.
public final class b_2 {
    private b_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
