package helpers;

import com.google.android.gms.tasks.Tasks;

import app.tasks.TaskImpl;

/**
 * Bridge: com.google.android.gms.tasks.Tasks.forResult under the name the review flow uses.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static TaskImpl forValue(Object value) {
        return new TaskImpl(Tasks.forResult(value));
    }
}
