package crash;

/**
 * The crash reporter's check for a crash in the previous run, as the work callable runs it.
 */
public final class CrashReportTask {
    public final CrashReportSender sender;

    public CrashReportTask(CrashReportSender sender) {
        // Holds only the sender; the check reaches everything through it.
        this.sender = sender;
    }
}
