package d3;

import java.util.HashSet;
import java.util.Set;

/**
 * A service connection of the Play library: the completers of the calls still waiting for the
 * service (e), guarded by its lock (f).
 */
public final class p_2 {
    public final Object f = new Object();
    public final Set e = new HashSet();
}
