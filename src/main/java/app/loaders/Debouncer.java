package app.loaders;

/**
 * A quiet time in milliseconds that repeated calls must leave between them.
 */
public final class Debouncer {
    public final long delayMillis;

    /**
     * In milliseconds. For example, 300 means calls under 300 ms apart count as repeated.
     */
    public Debouncer(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
