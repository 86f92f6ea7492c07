package observer;

import app.injector.InjectNotifier;
import app.injector.Injector;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import model.InjectResult;

/**
 * Receives the end of one inject run on the main thread. The unzip result fills the result and
 * goes out as an install result; an error goes out unchanged with the error attached.
 */
public final class InjectObserver implements SingleObserver<Object> {
    public final Object target;
    public final long startTime;
    public final InjectResult result;

    public InjectObserver(Injector target, long startTime, InjectResult result) {
        this.target = target;
        this.startTime = startTime;
        this.result = result;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object value) {
        // Only Boolean.TRUE counts as success; null or any other value gives false.
        result.success = Boolean.TRUE.equals(value);
        // Both outcomes flush the cache before the notifier runs.
        Injector.flushCache((Injector) target, startTime);
        // run() is called directly, so the listener hears the result on this observer's thread,
        // after the flush.
        new InjectNotifier(this, result, 1).run();
    }

    @Override
    public void onError(Throwable error) {
        result.success = false;
        result.error = error;
        Injector.flushCache((Injector) target, startTime);
        new InjectNotifier(this, result, 0).run();
    }
}
