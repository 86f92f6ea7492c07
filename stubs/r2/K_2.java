// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts under the names the app's merged holder uses.
// A provider of the form's settings (an o_2).
package r2;

public interface K_2 {
    Object zza();
}
