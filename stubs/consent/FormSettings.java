// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts as the app's merged holder uses them.
// The settings a form is made with: the application context it lives in.
package consent;

import android.content.Context;

public final class FormSettings {
    public final Context context;

    public FormSettings(Context context) {
        this.context = context;
    }
}
