package com.google.android.gms.internal.measurement;

import java.io.File;

import kotlin.io.FilesKt;

public abstract class H1_2 {
    /**
     * Reads the whole file at path.
     */
    public static byte[] g(String path) {
        return FilesKt.readBytes(new File(path));
    }
}
