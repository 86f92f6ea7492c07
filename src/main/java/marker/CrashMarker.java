package marker;

/**
 * The marker file that the crash handler leaves while the app crashes: its name inside the
 * store's folder.
 */
public final class CrashMarker {
    public final String name;
    public final Object store;

    /**
     * Nothing here checks name or store; null is kept as given.
     */
    public CrashMarker(String name, Object store) {
        this.name = name;
        this.store = store;
    }
}
