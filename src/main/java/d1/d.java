package d1;

import java.util.ArrayList;

/**
 * An entry of Glide's grouped linked map: its key (a), its values (b), and the next (c) and
 * previous (d) entries of the circular list. A new entry is a list of its own.
 */
public final class d {
    public final i_2 a;
    public ArrayList b;
    public d c;
    public d d;

    public d(i_2 key) {
        this.a = key;
        this.c = this;
        this.d = this;
    }
}
