package v1;

/**
 * Glide's shared character tables: the hex digits (a) and the buffer a SHA-256 digest is written
 * into as hex (b).
 */
public final class n_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
    public static final char[] b = new char[64];

    private n_2() {
    }
}
