package model;

/**
 * The outcome of one inject run as the listener receives it: whether the archive was unpacked, and
 * the error that stopped it otherwise.
 */
public final class InjectResult {
    /**
     * success starts false and error null; onError sets both, onSuccess sets only success.
     */
    public boolean success;
    public Throwable error;
}
