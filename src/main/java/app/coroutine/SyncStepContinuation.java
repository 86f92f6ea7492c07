package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SyncStepContinuation extends ContinuationImpl {
    public Mutex mutex;
    public StateStore store;
    public Object result;
    public int label;
    public final StateStore outer;

    public SyncStepContinuation(StateStore store, ContinuationImpl continuation) {
        super(continuation);
        outer = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label so sync, re-entered with this object, treats the call as a
        // resumption rather than a fresh start.
        label |= Integer.MIN_VALUE;
        return StateStore.sync(outer, this);
    }
}
