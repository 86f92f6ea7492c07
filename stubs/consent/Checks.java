// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts as the app's merged holder uses them.
// A null check.
package consent;

public final class Checks {
    private Checks() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
