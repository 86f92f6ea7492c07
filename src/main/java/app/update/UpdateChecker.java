package app.update;

/**
 * What tells the settings controller that newer settings exist.
 */
public final class UpdateChecker {
    public final Object source;

    public UpdateChecker(Object source) {
        // ConfigFactory passes the module config's updateChecker value here, unchanged.
        this.source = source;
    }
}
