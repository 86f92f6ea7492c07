package operators;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

// Adapts io.reactivex.rxjava3.core.Observable.sample: the values it observes reach the downstream observer at
// most once a period (100 units), the newest of each period, on the given scheduler.
public final class ThrottledObserver implements Observer<Object> {
    public static final long PERIOD = 100L;
    private final PublishSubject<Object> input = PublishSubject.create();

    public ThrottledObserver(Observer downstream, TimeUnit unit, Scheduler scheduler) {
        input.sample(PERIOD, unit, scheduler).subscribe(downstream);
    }

    @Override
    public void onSubscribe(Disposable d) {
        input.onSubscribe(d);
    }

    @Override
    public void onNext(Object value) {
        input.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        input.onError(e);
    }

    @Override
    public void onComplete() {
        input.onComplete();
    }
}
