package A2;

import com.google.android.gms.tasks.Task;

// Adapts com.google.android.gms.tasks.Task: the task it wraps.
public class j_2 {
    public final Task task;

    public j_2(Task task) {
        this.task = task;
    }
}
