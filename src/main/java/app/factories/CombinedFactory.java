package app.factories;

import app.args.ControllerArgs;
import app.holders.ValueHolder;
import app.internal.ScopedProvider;

/**
 * Factories that join two providers, by kind; kind 22 makes the arguments of the settings
 * controller: the settings (first) and the update checker (second).
 */
public final class CombinedFactory implements ScopedProvider {
    public final ScopedProvider first;
    public final ScopedProvider second;
    public final ValueHolder module;
    public final int kind;

    public CombinedFactory(ScopedProvider first, ScopedProvider second, ValueHolder module, int kind) {
        this.first = first;
        this.second = second;
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // kind and module are not consulted. Every call builds new arguments from fresh get()
        // calls, settings first.
        return new ControllerArgs(first.get(), second.get());
    }
}
