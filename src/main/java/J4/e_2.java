package J4;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.functions.Function;

// Adapts io.reactivex.rxjava3.core.Single operators by kind: 1 flatMap(function), 3 subscribeOn(scheduler),
// 4 observeOn(scheduler); c() is observeOn and d() is subscribe.
public final class e_2 extends Single<Object> {
    public final Single source;
    public final Object argument;
    public final int kind;

    public e_2(Single source, Object argument, int kind) {
        this.source = source;
        this.argument = argument;
        this.kind = kind;
    }

    public e_2 c(Scheduler scheduler) {
        return new e_2(this, scheduler, 4);
    }

    public void d(SingleObserver observer) {
        subscribe(observer);
    }

    @Override
    protected void subscribeActual(SingleObserver observer) {
        switch (kind) {
            case 1:
                source.flatMap((Function) argument).subscribe(observer);
                return;
            case 3:
                source.subscribeOn((Scheduler) argument).subscribe(observer);
                return;
            default:
                source.observeOn((Scheduler) argument).subscribe(observer);
        }
    }
}
