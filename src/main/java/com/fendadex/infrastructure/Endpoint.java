package com.fendadex.infrastructure;

import enums.EntryList;

import com.bumptech.glide.c_2;

import annotations.JsonName;

public enum Endpoint {
    /**
     * SemaphoreClientKt.url uses name(), not the JSON name, as the path segment.
     */
    @JsonName("permit")
    permit;

    private static final EntryList $ENTRIES = c_2.n(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
