package ui;

import android.widget.Toast;

import com.talletec.gfx.AppLoader;

/**
 * Short messages to the user, shown through the application context.
 */
public class ToastUtil {

    protected ToastUtil() {
    }

    /**
     * Call on a thread with a Looper, and only after AppLoader has set appContext.
     */
    public static void show(String message) {
        Toast.makeText(AppLoader.appContext, message, Toast.LENGTH_SHORT).show();
    }
}
