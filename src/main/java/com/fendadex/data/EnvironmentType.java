package com.fendadex.data;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum EnvironmentType {
    PRODUCTION,
    STAGING,
    CUSTOM;

    /**
     * Built once at class load from values(); getEntries returns that same object every time.
     */
    private static final EnumEntries<EnvironmentType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EnvironmentType> getEntries() {
        return ENTRIES;
    }
}
