package H4;

import io.reactivex.rxjava3.functions.Supplier;

// Adapts io.reactivex.rxjava3.internal.functions.Functions.justSupplier: always supplies its value.
public final class b_2 implements Supplier<Object> {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
