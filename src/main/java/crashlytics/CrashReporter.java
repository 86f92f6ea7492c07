package crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import crashcore.CrashReportTask;

/**
 * Bridge: com.google.firebase.crashlytics.FirebaseCrashlytics under the name the app uses, with
 * its core as core.
 */
public final class CrashReporter {
    public final FirebaseCrashlytics crashlytics;
    public final CrashReportTask core;

    public CrashReporter(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
        this.core = new CrashReportTask(crashlytics);
    }
}
