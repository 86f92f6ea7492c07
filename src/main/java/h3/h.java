package h3;

import java.util.HashSet;
import java.util.Set;

/**
 * A second service connection of the Play library, of the same shape: the waiting completers (e)
 * and their lock (f).
 */
public final class h {
    public final Object f = new Object();
    public final Set e = new HashSet();
}
