// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts under the names the app's merged holder uses.
// A provider of one of its parts.
package r2;

public interface L_2 {
    Object zza();
}
