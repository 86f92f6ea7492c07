package X4;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

// Adapts kotlin.coroutines.intrinsics: COROUTINE_SUSPENDED is the marker of a suspended call.
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
