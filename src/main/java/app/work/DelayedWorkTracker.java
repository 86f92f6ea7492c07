package app.work;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    /**
     * Logger.tagWithPrefix adds the WorkManager log-tag prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final GreedyScheduler buildInfo;
    public final RunnableScheduler scheduler;
    /**
     * Starts empty for each tracker.
     */
    public final HashMap pendingWorks;

    public DelayedWorkTracker(GreedyScheduler buildInfo2, RunnableScheduler scheduler2) {
        buildInfo = buildInfo2;
        scheduler = scheduler2;
        pendingWorks = new HashMap<>();
    }
}
