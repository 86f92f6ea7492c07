package app.events;

/**
 * Listeners by kind. Kind 0 is registered on an event source for its owner holder.
 */
public final class OwnerListener {
    public final Object owner;
    public final int kind;

    /**
     * Kind 0 is the only one defined. owner is the holder the listener was registered for.
     */
    public OwnerListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
