package app.media;

import android.content.Context;

/**
 * The Play library's view of its cache: the context whose files it measures and the calculator of
 * their size.
 */
public final class CacheSizeHelper {
    public final Context context;
    public final CacheSizeCalculator calculator;

    /**
     * Both are kept as given. No size is computed when this is built.
     */
    public CacheSizeHelper(Context context, CacheSizeCalculator calculator) {
        this.context = context;
        this.calculator = calculator;
    }
}
