package app.work;

import androidx.work.Logger;

import app.versions.TypedHolder;

import java.util.HashMap;

public final class DelayedWorkTracker {
    /**
     * Logger.tagWithPrefix adds the WorkManager log-tag prefix.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final WorkScheduler buildInfo;
    public final TypedHolder scheduler;
    /**
     * Starts empty for each tracker.
     */
    public final HashMap pendingWorks;

    public DelayedWorkTracker(WorkScheduler buildInfo2, TypedHolder scheduler2) {
        buildInfo = buildInfo2;
        scheduler = scheduler2;
        pendingWorks = new HashMap<>();
    }
}
