/*
 * Wraps a Final type test on a State as a two-argument Kotlin suspend lambda. invoke makes a new
 * instance through create, which stores the state in input, and then runs invokeSuspend at once
 * with Unit, so the Boolean comes back without suspending.
 */
package app.coroutine;

import androidx.datastore.core.Final;
import androidx.datastore.core.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend predicate over a State that finishes without suspending and yields true until the state
 * is a Final state.
 */
public final class NegatedTypeCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public NegatedTypeCheck(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        NegatedTypeCheck negatedTypeCheck = new NegatedTypeCheck(2, continuation);
        negatedTypeCheck.input = input;
        return negatedTypeCheck;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((NegatedTypeCheck) create((State) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null input is not a Final, so it also yields true.
        return !(input instanceof Final);
    }
}
