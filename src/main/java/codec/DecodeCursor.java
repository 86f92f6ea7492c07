package codec;

/**
 * Read position in a .mlbytes buffer; FieldReader's methods advance it past what they read.
 */
public final class DecodeCursor {
    /**
     * Starts at 0; share one cursor across successive reads of a buffer.
     */
    public int position;
}
