package playcore;

import java.util.HashSet;
import java.util.Set;

/**
 * A service connection of the Play library: the completers of the calls still waiting for the
 * service, guarded by its lock.
 */
public final class PendingCalls {
    public final Object lock = new Object();
    /**
     * Hold lock while reading or changing completers, since HashSet is not thread-safe.
     */
    public final Set completers = new HashSet();
}
