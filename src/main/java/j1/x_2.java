package j1;

/**
 * The part of Glide's recyclable buffered stream that its decode callbacks touch: the buffer (n) and
 * the mark limit (p), both guarded by the stream itself.
 */
public final class x_2 {
    public byte[] n;
    public int p;

    public x_2(byte[] buffer, int markLimit) {
        this.n = buffer;
        this.p = markLimit;
    }
}
