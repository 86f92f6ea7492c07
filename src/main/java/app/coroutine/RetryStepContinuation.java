/*
 * Holds the resume state for RetryStep.run: each resumption stores the result, sets the sign bit
 * of label to mark it as a resumption, and re-enters run with this object.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RetryStep step;

    public RetryStepContinuation(RetryStep retryStep, Continuation continuation) {
        super(continuation);

        step = retryStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return step.run(null, this);
    }
}
