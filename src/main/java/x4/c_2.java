package x4;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import app.media.TypedHolder;

/**
 * Continuations of Play services tasks, by kind. Kind 25: when Play services can't give the app set
 * id (its API is not connected), the id comes from the holder's own fallback client (aux); any other
 * outcome passes through.
 */
public final class c_2 implements Continuation {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        Exception error = task.isSuccessful() ? null : task.getException();
        if (error instanceof ApiException && ((ApiException) error).getStatusCode() == CommonStatusCodes.API_NOT_CONNECTED) {
            return ((n2.e_2) ((TypedHolder) owner).aux).b().task;
        }
        return task;
    }
}
