// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts as the app's merged holder uses them.
// A provider of the view that shows the form.
package consent;

public interface FormViewProvider {
    Object get();
}
