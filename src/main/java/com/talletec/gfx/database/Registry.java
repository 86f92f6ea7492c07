package com.talletec.gfx.database;

import java.util.HashSet;

/**
 * Bridge: DatabaseHelper's tag ids under the name the role screen's search reads them by.
 */
public final class Registry {
    public static final HashSet entries = DatabaseHelper.tagIds;

    private Registry() {
    }
}
