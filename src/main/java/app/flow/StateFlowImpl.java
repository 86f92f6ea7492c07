package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.sentinel.Sentinels;

/**
 * A state flow's value cell, as kotlinx.coroutines keeps it: the value is read through STATE_UPDATER
 * and changed by compareAndSet, with Sentinels.NULL standing for null.
 */
public final class StateFlowImpl {
    public static final AtomicReferenceFieldUpdater<StateFlowImpl, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl.class, Object.class, "state");
    private volatile Object state;

    public StateFlowImpl(Object initial) {
        // Null is held as Sentinels.NULL, so compareAndSet must be given the sentinel, not null,
        // to match it.
        this.state = initial == null ? Sentinels.NULL : initial;
    }

    public boolean compareAndSet(Object expect, Object update) {
        // The comparison is by identity, not equals, so expect must be the very object held.
        return STATE_UPDATER.compareAndSet(this, expect, update);
    }
}
