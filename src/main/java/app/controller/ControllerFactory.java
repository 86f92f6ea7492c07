package app.controller;

/**
 * Makes the settings controller.
 */
public interface ControllerFactory {
    /**
     * Returns Object, so callers cast the result to the controller type they expect.
     */
    Object createController();
}
