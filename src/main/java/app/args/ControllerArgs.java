/*
 * Carries the values of CombinedFactory's first and second providers, in that order, for the
 * settings controller.
 */
package app.args;

/**
 * The arguments of the settings controller.
 */
public final class ControllerArgs {
    public final Object settings;
    public final Object updateChecker;

    public ControllerArgs(Object settings, Object updateChecker) {
        this.settings = settings;
        this.updateChecker = updateChecker;
    }
}
