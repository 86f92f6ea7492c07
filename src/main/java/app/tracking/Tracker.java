package app.tracking;

/**
 * Makes the settings controller.
 */
public interface Tracker {
    Object createController();
}
