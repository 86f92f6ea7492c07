package app.wrappers;

import app.internal.ScopedProvider;
import app.versions.TypedHolder;

/**
 * Factories over another provider, by kind; kind 14 makes the settings controller from the
 * controller arguments that the other provider gives.
 */
public final class WrappedFactory implements ScopedProvider {
    public final ScopedProvider source;
    public final int kind;

    public WrappedFactory(ScopedProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each call builds a new controller from the source's current value; nothing is cached
        // here.
        return new TypedHolder(source.get(), kind).createController();
    }
}
