package launch;

import android.content.Context;

/**
 * The context that a click starts an activity from.
 */
public final class ActivityLauncher {
    /**
     * Kept as Object though built from a Context; cast it back before use.
     */
    public final Object context;

    public ActivityLauncher(Context context) {
        this.context = context;
    }
}
