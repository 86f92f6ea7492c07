package logging;

import java.util.List;

/**
 * The process-wide log of inject and unzip events. The injector and the unzipper create it on
 * first use and add an entry for each start, finish and failure.
 */
public final class EventLog {
    public static EventLog instance;
    public static List entries;
    public final int kind;

    /**
     * kind is only stored; entries and instance are static, so every EventLog shares the same
     * list.
     */
    public EventLog(int kind) {
        this.kind = kind;
    }

    /**
     * Records the current time as one event.
     */
    public void record() {
        // Each entry is a boxed Long of milliseconds since the epoch, added to the one shared
        // list.
        entries.add(System.currentTimeMillis());
    }
}
