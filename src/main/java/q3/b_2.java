package q3;

/**
 * Listeners by kind. Kind 0 is registered on an event source for its owner holder.
 */
public final class b_2 {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
