package r5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Adapts kotlinx.coroutines.flow.Flow: c() is collect.
public interface b_2 extends kotlinx.coroutines.flow.Flow {
    Object c(c_2 collector, Y4.c_2 continuation);

    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        c_2 target = collector instanceof c_2 ? (c_2) collector : collector::emit;
        return c(target, Y4.c_2.of(continuation));
    }
}
