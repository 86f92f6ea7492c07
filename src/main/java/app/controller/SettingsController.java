package app.controller;

import app.settings.Settings;
import app.update.UpdateChecker;

/**
 * Keeps the settings and the checker of their updates together.
 */
public final class SettingsController {
    public final Settings settings;
    public final UpdateChecker updateChecker;

    /**
     * Both references are kept as given. Neither is checked for null.
     */
    public SettingsController(Settings settings, UpdateChecker updateChecker) {
        this.settings = settings;
        this.updateChecker = updateChecker;
    }
}
