package e4;

import kotlin.jvm.functions.Function2;

// Adapts kotlin.jvm.functions.Function2 as a flow's transform: (value, continuation) -> new value.
public interface J_2 extends Function2 {
}
