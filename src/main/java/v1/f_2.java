package v1;

import com.bumptech.glide.util.Preconditions;

// Adapts com.bumptech.glide.util.Preconditions: c() is checkNotNull.
public final class f_2 {
    private f_2() {
    }

    public static Object c(Object value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
