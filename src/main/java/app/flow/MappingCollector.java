package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collectors of kotlinx.coroutines operators, by kind. Kind 0 maps: each value goes through the
 * transform, and what it gives is emitted to the downstream collector.
 */
public final class MappingCollector implements FlowCollector {
    public final FlowCollector collector;
    public final Function2 transform;
    public final int kind;

    public MappingCollector(FlowCollector collector, Function2 transform, int kind) {
        this.collector = collector;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // The caller's continuation is handed to the transform, and a suspension of the transform
        // is passed straight up.
        Object mapped = transform.invoke(value, continuation);
        if (mapped == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return mapped;
        }
        // A result that did not suspend is emitted downstream with the same continuation.
        return collector.emit(mapped, continuation);
    }
}
