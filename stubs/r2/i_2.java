// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts under the names the app's merged holder uses.
// The consent form: shown once (h), still loading (l), its view (g), the application (a), its
// lifecycle callbacks (k) and dismiss listener (j), the activity showing it (b.a) and its dialog (f).
package r2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class i_2 {
    public final AtomicBoolean h = new AtomicBoolean();
    public boolean l;
    public final n_2 g;
    public final Application a;
    public final AtomicReference k = new AtomicReference();
    public final AtomicReference j = new AtomicReference();
    public final Site b = new Site();
    public Dialog f;

    public i_2(Application application, n_2 view) {
        this.a = application;
        this.g = view;
    }

    public static final class Site {
        public Activity a;
    }
}
