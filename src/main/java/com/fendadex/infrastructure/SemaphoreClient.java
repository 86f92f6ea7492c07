package com.fendadex.infrastructure;

import callbacks.Callback;
import callbacks.Handle;

import java.util.UUID;

public interface SemaphoreClient {
    /**
     * Takes the same device UUID and version that SemaphoreClientKt.url puts in the query.
     */
    Handle permit(UUID deviceUUID, String version, Callback continuation);
}
