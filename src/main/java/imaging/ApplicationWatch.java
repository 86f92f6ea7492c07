package imaging;

import android.content.Context;

/**
 * Glide's watch of the app as a whole, kept on the application context so it never holds an
 * activity.
 */
public final class ApplicationWatch {
    public final Context context;

    public ApplicationWatch(Context context) {
        // The application context lives as long as the process, so holding it keeps no activity
        // alive.
        this.context = context.getApplicationContext();
    }
}
