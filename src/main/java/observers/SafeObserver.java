package observers;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.observers.SerializedObserver;

// Adapts io.reactivex.rxjava3.observers.SerializedObserver: calls reach the wrapped observer one at a time.
public final class SafeObserver extends ForwardingObserver {
    public SafeObserver(Observer downstream) {
        super(new SerializedObserver<>(downstream));
    }
}
