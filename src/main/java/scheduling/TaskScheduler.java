package scheduling;

import io.reactivex.rxjava3.core.Scheduler;

// Adapts io.reactivex.rxjava3.core.Scheduler: runs its work on the scheduler it wraps.
public final class TaskScheduler extends L4.j_2 {
    public TaskScheduler(Scheduler scheduler) {
        super(scheduler);
    }
}
