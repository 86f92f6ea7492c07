package app.compat;

import android.os.Handler;
import android.os.Looper;

// Adapts androidx.core.os.HandlerCompat: createAsync makes a handler whose messages are not held up by
// the looper's synchronization barriers.
public final class HandlerCompat {
    private HandlerCompat() {
    }

    public static Handler createAsync(Looper looper) {
        return androidx.core.os.HandlerCompat.createAsync(looper);
    }
}
