package J4;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.concurrent.Callable;

// Adapts io.reactivex.rxjava3.core.Single.fromCallable: kind 0 emits what the callable returns.
public final class c_2 extends Single<Object> {
    public final Callable callable;
    public final int kind;

    public c_2(Callable callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        Single.fromCallable(callable).subscribe(observer);
    }
}
