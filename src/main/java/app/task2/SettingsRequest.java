package app.task2;

/**
 * A crash-report settings call as the work callable runs it: the settings it asks about and the
 * controller that knows the URL and reads the answer.
 */
public final class SettingsRequest {
    public final Object settings;
    /**
     * Kept untyped, so users cast it back to the controller type.
     */
    public final Object controller;

    public SettingsRequest(Object settings, Object controller) {
        this.settings = settings;
        this.controller = controller;
    }
}
