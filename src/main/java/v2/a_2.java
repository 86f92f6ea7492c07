package v2;

/**
 * A source of events that listeners are registered with.
 */
public interface a_2 {
    void a(Object listener);
}
