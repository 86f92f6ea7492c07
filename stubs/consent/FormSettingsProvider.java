// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts as the app's merged holder uses them.
// A provider of the form's settings (a FormSettings).
package consent;

public interface FormSettingsProvider {
    Object get();
}
