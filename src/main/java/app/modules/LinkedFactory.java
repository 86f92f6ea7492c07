package app.modules;

import app.holders.ValueHolder;
import app.internal.ScopedProvider;

/**
 * Factories that hand on a value of another provider, by kind; kind 0 gives the linked provider's
 * value as the module uses it.
 */
public final class LinkedFactory implements ScopedProvider {
    public final ValueHolder module;
    public final int kind;
    public final ScopedProvider linked;

    public LinkedFactory(ValueHolder module, int kind, ScopedProvider linked) {
        this.module = module;
        this.kind = kind;
        this.linked = linked;
    }

    @Override
    public Object get() {
        // Each call asks the linked provider again, so any caching is the linked provider's own.
        return linked.get();
    }
}
