package K4;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Supplier;

import java.util.concurrent.Callable;

// Adapts io.reactivex.rxjava3.core.Single by kind: 0 error(supplier of the error), 1 fromCallable(callable).
public final class a_2 extends Single<Object> {
    public final Object source;
    public final int kind;

    public a_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        if (kind == 0) {
            Single.error((Supplier<Throwable>) source).subscribe(observer);
        } else {
            Single.fromCallable((Callable) source).subscribe(observer);
        }
    }
}
