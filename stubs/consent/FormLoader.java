// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts as the app's merged holder uses them.
// The form's loader: load() loads the form page; loaded tells whether it did.
package consent;

public final class FormLoader {
    public boolean loaded;

    public void load() {
        loaded = true;
    }
}
