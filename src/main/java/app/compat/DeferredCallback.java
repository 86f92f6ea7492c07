package app.compat;

/**
 * Helper class for deferring executing a {@link Callback}.
 */
public final class DeferredCallback {

    // Guarded by monitor lock
    public boolean active;

    // Guarded by monitor lock
    public Callback callback;
    // Guarded by monitor lock
    public boolean busy;

    /**
     * Sets the callback and executes it if active is set. If a new callback is set, this
     * function will wait until an existing callback is finished.
     */
    public final void setCallback(Callback newCallback) {
        Callback callbackToRun;
        synchronized (this) {
            // Interrupts are swallowed, and waiting continues until busy clears.
            while (busy) {
                try {
                    wait();
                } catch (InterruptedException ignore) {
                    // Keep trying to finish running the callback
                }
            }
            // Setting the same instance again returns without running it a second time.
            if (callback == newCallback) {
                return;
            }
            callback = newCallback;
            if (!active) {
                return;
            }
            callbackToRun = newCallback;
        }
        // Runs after the lock is released.
        callbackToRun.onReady();
    }
}
