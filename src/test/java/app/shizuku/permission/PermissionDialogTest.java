/*
 * Checks that PermissionDialog, shown over a plain activity, displays its title and its message
 * with the markup removed. Only the buttons that were given a listener are shown, and a click on
 * one reaches that listener.
 */
package app.shizuku.permission;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talletec.gfx.R;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    @Test
    public void showsTitleMessageAndOnlyTheButtonsThatHaveListeners() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.title = "Fix bug?";
        // The message carries bold tags, and the assertion below expects the shown text to be free
        // of them.
        dialog.message = "Are you <b>sure</b>?";
        AtomicInteger clicks = new AtomicInteger();
        dialog.positiveListener = v -> clicks.incrementAndGet();
        dialog.show();

        assertEquals("Fix bug?", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("Are you sure?", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        TextView positive = dialog.findViewById(R.id.positive_button);
        // The positive button shows Yes although only a listener was set, no label.
        assertEquals("Yes", positive.getText().toString());
        // No negative listener, icon or custom view was given, so each of those views is GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.negative_button).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.icon).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.custom_container).getVisibility());
        // performClick reaches the listener exactly once.
        positive.performClick();
        assertEquals(1, clicks.get());
    }
}
