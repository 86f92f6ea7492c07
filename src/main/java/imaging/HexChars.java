package imaging;

/**
 * Glide's shared character tables: the hex digits and the buffer a SHA-256 digest is written into
 * as hex.
 */
public final class HexChars {
    public static final char[] HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray();
    /**
     * 64 chars: 32 digest bytes at two hex digits each. Shared, so only one writer at a time.
     */
    public static final char[] SHA_256_CHARS = new char[64];

    private HexChars() {
    }
}
