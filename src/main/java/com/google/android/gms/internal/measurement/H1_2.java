package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.talletec.gfx.AppLoader;

import java.io.File;

import kotlin.io.FilesKt;

public abstract class H1_2 {
    /**
     * Reads the whole file at path.
     */
    public static byte[] g(String path) {
        return FilesKt.readBytes(new File(path));
    }

    /**
     * The application's context.
     */
    public static Context k() {
        return AppLoader.appContext;
    }
}
