package com.fendadex.infrastructure;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum Endpoint {
    /**
     * SemaphoreUrls.url uses name(), not the JSON name, as the path segment.
     */
    @SerializedName("permit")
    permit;

    private static final EnumEntries<Endpoint> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<Endpoint> getEntries() {
        return ENTRIES;
    }
}
