package app.provision;

import android.content.Context;

/**
 * Provides the application context to the data-transport parts that need it.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
