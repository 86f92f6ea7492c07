package app.settings;

/**
 * The settings the controller works on.
 */
public final class Settings {
    public final Object values;

    public Settings(Object values) {
        // The values are kept as given; ConfigFactory passes the module config's settings here.
        this.values = values;
    }
}
