package app.coroutine;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Merges one transform into a store (StateStore.merge) and merges it again while reading or
 * writing the file fails with an IOException, up to attempts runs in all; the last failure is
 * thrown. The transform and the runs left are kept here, so the step continuation holds only its
 * label.
 */
public final class RetryStep {
    public final StateStore store;
    public int attempts;
    public Object transform;

    public RetryStep(StateStore store, int attempts) {
        this.store = store;
        this.attempts = attempts;
    }

    public Object run(Object transform, Continuation continuation) {
        RetryStepContinuation step;
        // A set top bit means this step's own continuation resumed the call. Clearing the bit
        // restores the label saved before suspending.
        if (continuation instanceof RetryStepContinuation && (((RetryStepContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            step = (RetryStepContinuation) continuation;
            step.label -= Integer.MIN_VALUE;
        } else {
            step = new RetryStepContinuation(this, continuation);
            // Only a first call stores its argument. A resumed call reads transform from the
            // field, not from its argument.
            this.transform = transform;
        }
        while (true) {
            try {
                // Label 1 means a suspended merge resumed. Its failure is rethrown into the catch
                // below, and a success is returned as is.
                if (step.label == 1) {
                    ResultKt.throwOnFailure(step.result);
                    return step.result;
                }
                step.label = 1;
                return StateStore.merge(store, this.transform, step);
            } catch (Exception failure) {
                // Each IOException uses up one run. With attempts 3 there are up to three merges,
                // and the third failure is thrown. An attempts of 0 or less still runs once. Other
                // exceptions are thrown at once.
                if (!(failure instanceof IOException) || --attempts <= 0) {
                    throw failure;
                }
                // Going back to label 0 makes the loop merge again instead of rereading the failed
                // result.
                step.label = 0;
            }
        }
    }
}
