// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts under the names the app's merged holder uses.
// A provider of the form's loader.
package I5;

public interface i_2 {
    r2.b_2 A();
}
