// Stand-in for Google's User Messaging Platform (com.google.android.ump, the consent form), which no
// registry serves: its parts as the app's merged holder uses them.
// The view that shows the form: its loader and handler; sendEvent() sends an event to the form page,
// which this stand-in keeps in events.
package consent;

import android.os.Handler;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class FormView extends FrameLayout {
    public final FormLoader loader;
    public final Handler handler;
    public final List<String> events = new ArrayList<>();

    public FormView(FormSettings settings, Handler handler, FormLoader loader) {
        super(settings.context);
        this.loader = loader;
        this.handler = handler;
    }

    public void sendEvent(String event, String arguments) {
        events.add(event + "(" + arguments + ")");
    }
}
