package subscriptions;

import io.reactivex.rxjava3.functions.Consumer;

// Adapts io.reactivex.rxjava3.internal.observers.LambdaObserver under the name the unzipper uses.
public final class ProgressHandle extends progress.ProgressHandle {
    public ProgressHandle(Consumer consumer) {
        super(consumer);
    }
}
