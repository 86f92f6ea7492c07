package app.coroutine;

import com.google.android.gms.internal.measurement.H1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend predicate bound to an owner State that accepts only DataState values no newer than the
 * owner.
 */
public final class ElementTypeOrderCheck extends SuspendLambda implements Function2 {

    public Object input;
    public final State owner;

    public ElementTypeOrderCheck(State state, Continuation continuation) {
        super(2, continuation);
        owner = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ElementTypeOrderCheck elementTypeOrderCheck = new ElementTypeOrderCheck(owner, continuation);
        elementTypeOrderCheck.input = obj;
        return elementTypeOrderCheck;
    }

    @Override
    public final Object invoke(Object state, Object obj) {
        return ((ElementTypeOrderCheck) create((State) state, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        H1_2.q(obj);
        State state = (State) input;
        // With owner version 5, a DataState at version 5 passes and one at version 6 fails; any
        // other state type, or null, always fails.
        return state instanceof DataState && state.version <= owner.version;
    }
}
