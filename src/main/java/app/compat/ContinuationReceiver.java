/*
 * Adapts an Android OutcomeReceiver to a Kotlin continuation: the inherited boolean flips from
 * false to true on the first outcome, so the continuation is resumed at most once and any later
 * result or error is dropped.
 */
package app.compat;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationReceiver extends AtomicBoolean implements OutcomeReceiver {

    public final Continuation<Object> continuation;

    public ContinuationReceiver(Continuation<Object> continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public void onError(Throwable error) {
        if (compareAndSet(false, true)) {
            // The error is wrapped with createFailure so the continuation receives a failed result
            // rather than a value.
            continuation.resumeWith(ResultKt.createFailure(error));
        }
    }

    @Override
    public void onResult(Object result) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(result);
        }
    }

    @Override
    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
