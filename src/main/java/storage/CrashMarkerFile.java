package storage;

import java.io.File;

/**
 * The folder that holds the crash reporter's marker files.
 */
public final class CrashMarkerFile {
    public final File dir;

    public CrashMarkerFile(File dir) {
        this.dir = dir;
    }
}
