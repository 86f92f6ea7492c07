package app.modules;

/**
 * What the settings graph is built from: the settings and the update checker it starts with.
 */
public final class ModuleConfig {
    /**
     * Both fields are untyped; ConfigFactory wraps them in Settings and UpdateChecker.
     */
    public final Object settings;
    public final Object updateChecker;

    public ModuleConfig(Object settings, Object updateChecker) {
        this.settings = settings;
        this.updateChecker = updateChecker;
    }
}
