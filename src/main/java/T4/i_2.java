package T4;

import kotlin.Unit;

// Adapts kotlin.Unit: a is Unit.INSTANCE.
public final class i_2 {
    public static final Unit a = Unit.INSTANCE;

    private i_2() {
    }
}
