package com.fendadex.data;

import enums.EntryList;

import com.bumptech.glide.c_2;

public enum EnvironmentType {
    PRODUCTION,
    STAGING,
    CUSTOM;

    /**
     * Built once at class load from values(); getEntries returns that same object every time.
     */
    private static final EntryList $ENTRIES = c_2.n(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
