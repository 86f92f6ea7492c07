package app.holders;

import app.internal.ScopedProvider;

/**
 * Providers of a fixed value by kind; kind 16 provides the graph's module configuration.
 */
public final class ValueHolder implements ScopedProvider {
    public final Object value;
    public final int kind;

    public ValueHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Returns the same object on every call, whatever the kind.
        return value;
    }
}
