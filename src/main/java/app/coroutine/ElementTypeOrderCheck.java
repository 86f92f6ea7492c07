package app.coroutine;

import androidx.datastore.core.Data;
import androidx.datastore.core.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend predicate bound to an owner State that accepts only Data states no newer than the
 * owner.
 */
public final class ElementTypeOrderCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object input;
    public final State owner;

    public ElementTypeOrderCheck(State state, Continuation continuation) {
        super(2, continuation);
        owner = state;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        ElementTypeOrderCheck elementTypeOrderCheck = new ElementTypeOrderCheck(owner, continuation);
        elementTypeOrderCheck.input = input;
        return elementTypeOrderCheck;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((ElementTypeOrderCheck) create((State) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        State state = (State) input;
        // With owner version 5, a Data state at version 5 passes and one at version 6 fails; any
        // other state type, or null, always fails.
        return state instanceof Data && state.getVersion() <= owner.getVersion();
    }
}
