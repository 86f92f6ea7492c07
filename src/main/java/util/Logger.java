package util;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

// Adapts com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers: the thread checks of the crash
// reporter's settings fetch (a blocking thread) and previous-crash check (a background thread).
public final class Logger {
    private Logger() {
    }

    public static void logFetch() {
        CrashlyticsWorkers.checkBlockingThread();
    }

    public static void logCheck() {
        CrashlyticsWorkers.checkBackgroundThread();
    }
}
