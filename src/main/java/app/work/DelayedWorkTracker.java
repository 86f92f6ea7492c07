/*
 * Holds a greedy scheduler, a RunnableScheduler for running delayed work, and a pending-work map
 * that starts empty; the constructor only stores these.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    /**
     * Log tag built with WorkManager's standard prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final GreedyScheduler immediateScheduler;
    public final RunnableScheduler runnableScheduler;
    public final HashMap pendingWorks;

    public DelayedWorkTracker(GreedyScheduler immediateScheduler, RunnableScheduler runnableScheduler) {
        this.immediateScheduler = immediateScheduler;
        this.runnableScheduler = runnableScheduler;
        pendingWorks = new HashMap<>();
    }
}
