package failures;

import io.reactivex.rxjava3.exceptions.Exceptions;

// Adapts io.reactivex.rxjava3.exceptions.Exceptions: rethrowIfFatal is throwIfFatal.
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    public static void rethrowIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
