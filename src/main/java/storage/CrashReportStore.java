package storage;

import java.io.File;
import java.util.Collections;
import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * The crash reporter's open sessions: one folder each, named by a session id that sorts by time.
 */
public final class CrashReportStore {
    public final File dir;

    public CrashReportStore(File dir) {
        this.dir = dir;
    }

    /**
     * The open session ids, newest first.
     */
    public NavigableSet<String> listReports() {
        // Reverse order: for ids "002" and "001", first() is "002".
        TreeSet<String> ids = new TreeSet<>(Collections.reverseOrder());
        // listFiles gives null if dir is missing or unreadable; the set is then empty. Plain files
        // are skipped.
        File[] sessions = dir.listFiles(File::isDirectory);
        if (sessions != null) {
            for (File session : sessions) ids.add(session.getName());
        }
        return ids;
    }
}
