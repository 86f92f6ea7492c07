package app.compat;

/**
 * Callback run by {@link DeferredCallback}.
 */
public interface Callback {
    /**
     * Runs without the DeferredCallback lock held, so it may call setCallback again.
     */
    void onReady();
}
