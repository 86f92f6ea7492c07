package report;

// The unzip job's name for reports.ErrorReport: one failure entry of the unzip failure log.
public final class ErrorReport extends reports.ErrorReport {
    public ErrorReport(int kind) {
        super(kind);
    }
}
