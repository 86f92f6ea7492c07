/*
 * Checks two roles of ServiceDispatcher, picked by the int given to its constructor. With 0 it is
 * a component factory that builds a UserAgent from the LibraryVersion set in a Firebase
 * ComponentRuntime plus the global set held in TypedHolder.instance, and it is also an
 * activity-result callback that turns result codes into toasts. With 15 it is a task completion
 * listener that logs to the "InAppReview" tag. Robolectric shadows Log, Toast and the main looper
 * so the test can read them back.
 */
package app.versions;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceDispatcherTest {
    @Test
    public void userAgentJoinsTheRegisteredLibraryVersionsAndTheGlobalOnes() {
        // Runnable::run as the executor makes the runtime set up components on the calling thread,
        // so runtime.get returns without waiting.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.intoSet(new LibraryVersion("fire-core", "21.0.0"), LibraryVersion.class))
                .addComponent(Component.builder(UserAgent.class).add(Dependency.setOf(LibraryVersion.class))
                        .factory(new ServiceDispatcher(0)).build())
                .build();
        UserAgent userAgent = runtime.get(UserAgent.class);
        assertEquals("fire-core/21.0.0", userAgent.getUserAgent());
        ((HashSet) TypedHolder.instance.value).add(new LibraryVersion("kotlin", "2.2.21"));
        try {
            assertEquals("fire-core/21.0.0 kotlin/2.2.21", userAgent.getUserAgent());
        } finally {
            ((HashSet) TypedHolder.instance.value).clear();
        }
    }

    @Test
    public void reviewCompletionIsLoggedAndDownloadResultsAreToldByTheirCode() {
        ShadowLog.clear();
        // Tasks.forResult gives a task that is already complete, so onComplete can be called
        // directly without a listener.
        new ServiceDispatcher(15).onComplete(Tasks.forResult(null));
        assertEquals("In-app review flow completed.", ShadowLog.getLogsForTag("InAppReview").get(0).msg);
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("InAppReview").get(0).type);

        ServiceDispatcher downloads = new ServiceDispatcher(0);
        downloads.onActivityResult(new ActivityResult(1002, new Intent()));
        // The toast is posted to the main looper, and idling it lets the toast show before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("Downloading started", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        downloads.onActivityResult(new ActivityResult(0, new Intent()));
        assertEquals("Downloading failed", ShadowToast.getTextOfLatestToast());
        // A result code of -1, and a code of 0 with a null Intent, show no toast, so the count
        // stays at 2.
        downloads.onActivityResult(new ActivityResult(-1, new Intent()));
        downloads.onActivityResult(new ActivityResult(0, null));
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
