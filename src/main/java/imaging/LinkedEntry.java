package imaging;

import java.util.ArrayList;

/**
 * An entry of Glide's grouped linked map: its key, its values, and the next and previous entries
 * of the circular list. A new entry is a list of its own.
 */
public final class LinkedEntry {
    public final Poolable key;
    /**
     * Null until the first value is added.
     */
    public ArrayList values;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Poolable key) {
        this.key = key;
        // Pointing at itself makes a one-entry circular list, so linking never meets a null
        // neighbour.
        this.next = this;
        this.previous = this;
    }
}
