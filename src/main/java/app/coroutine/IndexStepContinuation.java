package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexStepContinuation extends ContinuationImpl {
    public StateStore store;
    public int index;
    public Object result;
    public int label;
    public final StateStore outer;

    public IndexStepContinuation(StateStore store, ContinuationImpl continuation) {
        super(continuation);
        outer = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label so readIndex, re-entered with this object, treats the call as
        // a resumption rather than a fresh start.
        label |= Integer.MIN_VALUE;
        return outer.readIndex(this);
    }
}
