package progress;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import observers.ForwardingObserver;

// Adapts io.reactivex.rxjava3.internal.observers.LambdaObserver: an observer that hands each value to a consumer.
public class ProgressHandle extends ForwardingObserver {
    public ProgressHandle(Consumer consumer) {
        super(new LambdaObserver<>(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
