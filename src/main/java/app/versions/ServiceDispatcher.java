/*
 * Packs several unrelated callbacks into one class, with kind steering only the component factory
 * and the deferred handler. As a factory, kind 0 builds a UserAgent from every LibraryVersion
 * component in the container plus a lazily created process-wide TypedHolder. Other kinds delegate,
 * by list index, to the component factories of the Firebase sessions and executors registrars, and
 * unlisted kinds fall back to the UI executor. The remaining callbacks turn activity results into
 * toasts and log task completion or settings failures.
 */
package app.versions;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.Set;

import ui.ToastUtil;

/**
 * One class serves several callback roles. kind selects the branch only in create and handle;
 * the other callbacks ignore it.
 */
public final class ServiceDispatcher implements ComponentFactory, ActivityResultCallback, Deferred.DeferredHandler, OnFailureListener, OnCompleteListener {
    // Selects which of the callbacks and factories this instance serves
    public final int kind;

    public ServiceDispatcher(int kind) {
        this.kind = kind;
    }

    private final void onEmpty(Provider provider) {
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0: {
                // Collects every LibraryVersion component available in the container; these become
                // the fixed part of the user agent string.
                Set set = componentContainer.setOf(Qualified.unqualified(LibraryVersion.class));
                // Shared holder of globally registered library versions, created on first use
                TypedHolder holder = TypedHolder.instance;
                // Double-checked locking: the volatile field is read again under the class lock,
                // so two threads racing here create only one holder. Type 0 falls to the default
                // case of TypedHolder(int), so the holder starts with an empty HashSet, which
                // UserAgent later reads.
                if (holder == null) {
                    synchronized (TypedHolder.class) {
                        holder = TypedHolder.instance;
                        if (holder == null) {
                            holder = new TypedHolder(0);
                            TypedHolder.instance = holder;
                        }
                    }
                }
                return new UserAgent(set, holder);
            }
            case 3:
                // The registrar's component list is rebuilt on every call, and the factory at the
                // given index runs against this container: kind 3 uses the second sessions
                // component and kind 4 the first.
                return new FirebaseSessionsRegistrar().getComponents().get(1).getFactory().create(componentContainer);
            case 4:
                return new FirebaseSessionsRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 10:
                // Kinds 10, 11 and 12 map to indices 0, 1 and 2 of the executors registrar's
                // component list.
                return new ExecutorsRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 11:
                return new ExecutorsRegistrar().getComponents().get(1).getFactory().create(componentContainer);
            case 12:
                return new ExecutorsRegistrar().getComponents().get(2).getFactory().create(componentContainer);
            // Any kind not listed gets UiExecutor.INSTANCE.
            default: {
                return UiExecutor.INSTANCE;
            }
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        switch (this.kind) {
            // Kind 9 ignores the deferred value without calling get on it.
            case 9:
                return;
            default:
                provider.get();
                throw new ClassCastException();
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        // Results without data are dropped before the code is examined.
        if (result.getData() == null) {
            return;
        }
        int code = result.getResultCode();
        // With data present, code 1002 shows the start toast and RESULT_OK returns silently. Any
        // other code, RESULT_CANCELED included, shows the failure toast.
        if (code == 1002) {
            ToastUtil.show("Downloading started");
        } else {
            if (code == Activity.RESULT_OK) {
                return;
            }
            ToastUtil.show("Downloading failed");
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        Log.d("InAppReview", "In-app review flow completed.");
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // The exception is logged with its stack trace and not rethrown, so the failure ends here.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }
}
