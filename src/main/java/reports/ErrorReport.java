package reports;

/**
 * One failure entry of the event log: an unzip entry that could not be written, a cancelled unzip
 * or a missing destination folder. It keeps its kind and the time it was made.
 */
public class ErrorReport {
    public final int kind;
    /**
     * Taken when the report is built, in milliseconds since the epoch.
     */
    public final long time = System.currentTimeMillis();

    public ErrorReport(int kind) {
        this.kind = kind;
    }
}
