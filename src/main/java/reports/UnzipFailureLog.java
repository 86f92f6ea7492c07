package reports;

import java.util.List;

/**
 * The shared log of unzip failures. The first unzipper creates it; every unzipper and the unzip
 * job add one report to it for each entry that could not be written, each cancelled run and each
 * missing destination folder.
 */
public final class UnzipFailureLog {
    public static UnzipFailureLog instance;
    /**
     * Both statics stay null until the first unzipper creates them; every unzipper then adds to
     * this list.
     */
    public static List reports;
    public final int kind;

    public UnzipFailureLog(int kind) {
        this.kind = kind;
    }
}
