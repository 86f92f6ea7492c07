package com.fendadex.infrastructure;

import com.fendadex.data.ConnectionParams;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.UUID;

public interface SemaphoreClient {
    /**
     * Takes the same device UUID and version that SemaphoreUrls.url puts in the query.
     */
    Function0<Unit> permit(UUID deviceUUID, String version, Function1<Result<ConnectionParams>, Unit> callback);
}
