package observers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An observer that hands each call, and its disposal, to an RxJava observer that is also its own
 * disposable.
 */
public abstract class ForwardingObserver implements Observer<Object>, Disposable {
    private final Observer<Object> target;

    protected ForwardingObserver(Observer<Object> target) {
        this.target = target;
    }

    @Override
    public void onSubscribe(Disposable d) {
        target.onSubscribe(d);
    }

    @Override
    public void onNext(Object value) {
        target.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        target.onError(e);
    }

    @Override
    public void onComplete() {
        target.onComplete();
    }

    @Override
    public void dispose() {
        ((Disposable) target).dispose();
    }

    @Override
    public boolean isDisposed() {
        return ((Disposable) target).isDisposed();
    }
}
