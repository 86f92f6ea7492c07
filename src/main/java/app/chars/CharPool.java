package app.chars;

/**
 * Glide's shared character buffer, made when its utilities load.
 */
public final class CharPool {
    public static final char[] DEFAULT = new char[64];

    private CharPool() {
    }
}
