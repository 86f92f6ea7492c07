package app.view;

import java.util.WeakHashMap;

// Adapts androidx.core.view.ViewCompat's table of the views' animators (viewMap).
public final class ViewCompat {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompat() {
    }
}
