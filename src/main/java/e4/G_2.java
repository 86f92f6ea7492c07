package e4;

import kotlin.coroutines.Continuation;

/**
 * Flow collectors of kotlinx.coroutines operators, by kind. Kind 0 maps: each value goes through the
 * transform, and what it gives is emitted to the downstream collector.
 */
public final class G_2 implements r5.c_2 {
    public final r5.c_2 collector;
    public final J_2 transform;
    public final int kind;

    public G_2(r5.c_2 collector, J_2 transform, int kind) {
        this.collector = collector;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object mapped = transform.invoke(value, continuation);
        if (mapped == X4.a_2.COROUTINE_SUSPENDED) {
            return mapped;
        }
        return collector.emit(mapped, continuation);
    }
}
