package app.holders;

import java.util.ArrayDeque;

/**
 * A holder of one value whose kind picks it. Kind 18 is the pool of Glide's disk-cache write
 * locks: an empty queue that the locker returns released locks to.
 */
public final class PayloadHolder {
    public final int kind;
    public Object payload;

    public PayloadHolder(int kind) {
        this.kind = kind;
        // Only kind 18 gets a payload. Every other kind starts with null.
        if (kind == 18) {
            this.payload = new ArrayDeque();
        }
    }
}
