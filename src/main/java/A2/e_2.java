package A2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Adapts com.google.android.gms.tasks.OnCompleteListener: the finished task arrives as j_2.
public interface e_2 extends OnCompleteListener {
    void onComplete(j_2 task);

    @Override
    default void onComplete(Task task) {
        onComplete(new j_2(task));
    }
}
