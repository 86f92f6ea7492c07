package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SyncStepContinuation extends ContinuationImpl {
    public Mutex flow;
    public StateStore tracker;
    public Object result;
    public int flags;
    public final StateStore outer;

    public SyncStepContinuation(StateStore store, ContinuationImpl continuation) {
        super(continuation);
        outer = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of flags so sync, re-entered with this object, treats the call as a
        // resumption rather than a fresh start.
        flags |= 0x80000000;
        return StateStore.sync(outer, this);
    }
}
