package app.sentinel;

import app.internal.Symbol;

/**
 * Marker values of kotlinx.coroutines' flows: NULL stands for a null value in a state flow.
 */
public final class Sentinels {
    /**
     * One shared marker, so a stored null differs from any real value.
     */
    public static final Symbol NULL = new Symbol("NULL");

    private Sentinels() {
    }
}
