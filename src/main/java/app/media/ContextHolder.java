package app.media;

import android.content.Context;

/**
 * Provides the application context to the library parts that need one.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        // Kept as passed. Whether it is the application context is up to the caller.
        this.context = context;
    }
}
