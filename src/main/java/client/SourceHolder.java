package client;

import crash.CrashReportTask;

/**
 * Holds one CrashReportTask, fixed at construction and never reassigned.
 */
public final class SourceHolder {
    public final CrashReportTask source;

    public SourceHolder(CrashReportTask source) {
        this.source = source;
    }
}
