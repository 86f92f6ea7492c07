package app.compat;

import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

/**
 * The static block runs once, when the class is first used, and reads the SDK extension levels.
 */
public abstract class BuildCompat {

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // Every level is read only from API 30 on
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU);
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
        }
    }

    /**
     * Returns whether the device runs Android S or later. On API 30 a pre-release build
     * counts as well when {@link Build.VERSION#CODENAME} is not {@code "REL"} and is
     * {@code >= "S"}.
     */
    public static boolean isAtLeastAndroidS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || isAtLeastAndroidSInternal();
    }

    private static boolean isAtLeastAndroidSInternal() {
        // Only API 30 builds are checked against the codename
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        // A release build carries the codename "REL"
        if ("REL".equals(Build.VERSION.CODENAME)) {
            return false;
        }
        // The comparison is lexicographic, so "TIRAMISU" or "SV2" counts as S or later and "R"
        // does not. Locale.ROOT keeps uppercasing independent of the device locale.
        return "S".toUpperCase(Locale.ROOT)
                .compareTo(Build.VERSION.CODENAME.toUpperCase(Locale.ROOT)) <= 0;
    }
}
