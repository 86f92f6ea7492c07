// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts under the names the app's merged holder uses.
// The view that shows the form: its loader (o) and handler (n); a() sends an event to the form page,
// which this stand-in keeps in events.
package r2;

import android.os.Handler;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class n_2 extends FrameLayout {
    public final b_2 o;
    public final Handler n;
    public final List<String> events = new ArrayList<>();

    public n_2(o_2 settings, Handler handler, b_2 loader) {
        super(settings.context);
        this.o = loader;
        this.n = handler;
    }

    public void a(String event, String arguments) {
        events.add(event + "(" + arguments + ")");
    }
}
