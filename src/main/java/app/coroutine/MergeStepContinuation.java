package app.coroutine;

import androidx.datastore.core.Data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeStepContinuation extends ContinuationImpl {
    public Object argument;
    public Data request;
    public StateStore manager;
    public Object result;
    public int flags;
    public final StateStore outer;

    public MergeStepContinuation(StateStore store, ContinuationImpl continuation) {
        super(continuation);
        outer = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of flags so merge, re-entered with this object, treats the call as a
        // resumption rather than a fresh start.
        flags |= 0x80000000;
        return StateStore.merge(outer, null, this);
    }
}
