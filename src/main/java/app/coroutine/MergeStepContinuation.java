package app.coroutine;

import androidx.datastore.core.Data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeStepContinuation extends ContinuationImpl {
    public Object argument;
    public Data data;
    public StateStore store;
    public Object result;
    public int label;
    public final StateStore outer;

    public MergeStepContinuation(StateStore store, ContinuationImpl continuation) {
        super(continuation);
        outer = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label so merge, re-entered with this object, treats the call as a
        // resumption rather than a fresh start.
        label |= Integer.MIN_VALUE;
        return StateStore.merge(outer, null, this);
    }
}
