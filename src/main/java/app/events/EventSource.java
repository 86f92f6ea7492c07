package app.events;

/**
 * A source of events that listeners are registered with.
 */
public interface EventSource {
    /**
     * Takes Object, so each source decides which listener types it accepts.
     */
    void addListener(Object listener);
}
