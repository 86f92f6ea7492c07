package app.internal;

/**
 * A provider of one value of a small injection graph.
 */
public interface ScopedProvider {
    /**
     * May give a new value on each call unless wrapped in DoubleCheck.
     */
    Object get();
}
