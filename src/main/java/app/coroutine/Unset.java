package app.coroutine;

/**
 * No state chosen yet; any new state replaces it.
 */
public final class Unset extends State {
    public static final Unset INSTANCE = new Unset();

    private Unset() {
        super(0);
    }
}
