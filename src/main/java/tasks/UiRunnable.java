package tasks;

/**
 * Bridge: TaskRunnable under the name the loading-intro screen runs its UI work by.
 */
public final class UiRunnable extends TaskRunnable {
    public UiRunnable(Object owner, int kind) {
        super(owner, kind);
    }
}
