package X1;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.tasks.Task;

// Adapts com.google.android.gms.appset.AppSetIdClient: b() is getAppSetIdInfo().
public interface a_2 extends AppSetIdClient {
    A2.s_2 b();

    @Override
    default Task getAppSetIdInfo() {
        return b().task;
    }
}
