/*
 * Tests two steps of the skin flow. A map picked while storage access is missing is cleared and a
 * permission dialog is shown. SkinSource forwards unzip progress to the listener of the injector
 * reached through the unzipper's GameLoader, and only once both the loader and the listener are in
 * place.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.injector.GameLoader;
import app.injector.InjectListener;
import app.injector.Injector;
import app.shizuku.permission.PermissionDialog;
import com.talletec.gfx.CustomMapActivity;
import com.talletec.gfx.model.CustomMap;
import com.talletec.gfx.utils.Config;
import model.InjectResult;
import unzip.Unzipper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SkinSourceTest {
    @Test
    public void aPickedMapWithoutStorageAccessIsClearedAndAccessIsAsked() {
        // Sets the stored permission state that this test treats as having no storage access.
        Config.setPermission(0);
        CustomMapActivity activity = Robolectric.buildActivity(CustomMapActivity.class, new Intent().putExtra("type", 0)).setup().get();
        activity.viewModel.selectSkin(new CustomMap("Arena", "https://img.example/m.png", "https://maps.example/a.zip", "low"));
        // Idling the main looper runs what selectSkin posted, after which the selection is null
        // and the latest dialog is the permission request.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.viewModel.selectedSkin.getValue());
        assertEquals("Permission required", ((PermissionDialog) ShadowDialog.getLatestDialog()).title);
    }

    @Test
    public void unzipProgressReachesTheListenerOfTheInjection() {
        List<Integer> progress = new ArrayList<>();
        Injector injector = new Injector(RuntimeEnvironment.getApplication());
        Unzipper unzipper = new Unzipper(RuntimeEnvironment.getApplication(), "game.zip", 0);
        SkinSource source = new SkinSource(unzipper, 23);
        // No injection, or one without a listener: nothing to tell.
        source.accept(10);
        unzipper.progressCallback = new GameLoader(injector);
        // 20 is dropped as well: the GameLoader is set, but the injector has no listener yet.
        source.accept(20);
        injector.listener = new InjectListener() {
            public void onStart() {
            }

            public void onProgress(int percent) {
                progress.add(percent);
            }

            public void onComplete(InjectResult result) {
            }

            public void onFailure(int errorCode) {
            }
        };
        source.accept(42);
        // Only 42, sent after the listener was attached, arrives; the earlier 10 and 20 are not
        // replayed.
        assertEquals(List.of(42), progress);
    }
}
