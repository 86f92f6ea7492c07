package crashhandler;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/**
 * Bridge: cat.ereza.customactivityoncrash.CustomActivityOnCrash under the name the crash screen's
 * buttons use. application is the app that the crash handler was installed for, if any.
 */
public final class CrashHandler {
    public static Application application;

    private CrashHandler() {
    }

    public static String getErrorDetails(Context context, Intent intent) {
        return CustomActivityOnCrash.getAllErrorDetailsFromIntent(context, intent);
    }
}
