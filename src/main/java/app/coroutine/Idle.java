package app.coroutine;

/**
 * Waiting; any new state replaces it.
 */
public final class Idle extends State {
    public Idle() {
        // Priority 0 plays no part in ranking, because only active states compare priorities.
        super(0);
    }
}
