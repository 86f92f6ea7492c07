/*
 * Sums the byte sizes of a single file or of every file under a directory tree by recursion. The
 * constructor only stores the context.
 */
package app.media;

import android.content.Context;

import java.io.File;

public final class CacheSizeCalculator {
    public final Context context;

    public CacheSizeCalculator(Context context) {
        this.context = context;
    }

    public static long calculate(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] files = file.listFiles();
        long size = 0L;
        // listFiles returns null when a directory cannot be listed, and that subtree then counts
        // as zero bytes.
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                size += CacheSizeCalculator.calculate(files[i]);
            }
        }
        return size;
    }
}
