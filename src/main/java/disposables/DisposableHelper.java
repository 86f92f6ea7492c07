package disposables;

import io.reactivex.rxjava3.disposables.Disposable;

// Adapts io.reactivex.rxjava3.internal.disposables.DisposableHelper: dispose ends a subscription.
public final class DisposableHelper {
    private DisposableHelper() {
    }

    public static boolean dispose(Disposable disposable) {
        boolean wasActive = !disposable.isDisposed();
        disposable.dispose();
        return wasActive;
    }
}
