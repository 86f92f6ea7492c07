package appset;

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
public final class FallbackContinuation implements Continuation {
    public final Object owner;
    public final int kind;

    public FallbackContinuation(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        // A successful task has no error, so it always passes through.
        Exception error = task.isSuccessful() ? null : task.getException();
        if (error instanceof ApiException && ((ApiException) error).getStatusCode() == CommonStatusCodes.API_NOT_CONNECTED) {
            // Falls back only on API_NOT_CONNECTED; other failures reach the caller unchanged. aux
            // must be a LocalAppSetIdClient.
            return ((LocalAppSetIdClient) ((TypedHolder) owner).aux).getAppSetIdInfo();
        }
        return task;
    }
}
