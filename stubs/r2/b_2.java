// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts under the names the app's merged holder uses.
// The form's loader: a() loads the form page; loaded tells whether it did.
package r2;

public final class b_2 {
    public boolean loaded;

    public void a() {
        loaded = true;
    }
}
