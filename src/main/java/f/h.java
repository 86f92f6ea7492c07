package f;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * AppCompatActivity with the fragment manager under the name q(), as the app's click handlers and
 * sheets call it.
 */
public class h extends AppCompatActivity {
    public final FragmentManager q() {
        return getSupportFragmentManager();
    }
}
