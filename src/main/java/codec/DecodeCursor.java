package codec;

/**
 * Read position in a .mlbytes buffer; B1_2's readers advance it past what they read.
 */
public final class DecodeCursor {
    public int position;
}
