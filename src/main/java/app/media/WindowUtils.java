package app.media;

import android.view.Window;

import androidx.core.view.WindowCompat;

// Adapts androidx.core.view.WindowCompat: configureWindow is setDecorFitsSystemWindows.
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void configureWindow(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
