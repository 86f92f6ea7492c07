package streams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

// Adapts io.reactivex.rxjava3.core.Observable: the observable it wraps.
public final class EventStream extends Observable<Object> {
    public final ObservableSource source;

    public EventStream(ObservableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(observer);
    }
}
