package app.modules;

import app.holders.ValueHolder;
import app.internal.ScopedProvider;
import app.settings.Settings;
import app.update.UpdateChecker;

/**
 * Factories over the module configuration, by kind: 1 gives the settings, 0 the update checker.
 */
public final class ConfigFactory implements ScopedProvider {
    public final ValueHolder module;
    public final int kind;

    public ConfigFactory(ValueHolder module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        ModuleConfig config = (ModuleConfig) module.get();
        // Any kind other than 1 gives the update checker; each call wraps a new object around the
        // config's field.
        return kind == 1 ? new Settings(config.settings) : new UpdateChecker(config.updateChecker);
    }
}
