package app.compat2;

import okhttp3.internal.platform.ConscryptPlatform;

import org.conscrypt.Conscrypt;

public abstract class ConscryptVersion {

    /**
     * Returns {@code true} if the Conscrypt version is at least 2.1.0.
     *
     * @return {@code true} if the Conscrypt version is supported.
     */
    public static boolean isConscryptVersionSupported() {
        // Major is compared first, then minor, then patch. Any major above 2 passes. Within 2, any
        // minor above 1 passes, and 2.1.x passes for any non-negative patch. So 2.0.9 fails and
        // 3.0.0 passes.
        Conscrypt.Version version = Conscrypt.version();
        boolean result;
        if (version.major() != 2) {
            result = true;
            if (version.major() <= 2) {
                result = false;
            }

            return result;
        } else if (version.minor() != 1) {
            result = true;
            if (version.minor() <= 1) {
                result = false;
            }

            return result;
        } else {
            result = true;
            if (version.patch() < 0) {
                result = false;
            }

            return result;
        }
    }

    /**
     * Returns whether Conscrypt is supported.
     */
    public static boolean isConscryptAvailable() {
        return ConscryptPlatform.Companion.isSupported();
    }
}
