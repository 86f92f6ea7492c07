package C5;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

// Adapts okhttp3.internal.Util: a timeout checked and turned into milliseconds.
public final class b_2 {
    private b_2() {
    }

    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
