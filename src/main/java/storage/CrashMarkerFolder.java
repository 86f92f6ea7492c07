package storage;

import java.io.File;

/**
 * The folder that holds the crash reporter's marker files.
 */
public final class CrashMarkerFolder {
    public final File dir;

    /**
     * dir is fixed for the object's life; marker file names are resolved against it.
     */
    public CrashMarkerFolder(File dir) {
        this.dir = dir;
    }
}
