package app.coroutine;

/**
 * Done; no state replaces it.
 */
public final class Finished extends State {
    public Finished() {
        // Priority 0 plays no part in ranking, because only active states compare priorities.
        super(0);
    }
}
