package com.fendadex.infrastructure;

import com.fendadex.data.AuthKeys;
import com.fendadex.data.Environment;

import kotlin.jvm.internal.Intrinsics;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public final class SemaphoreUrls {
    public static final URL url(Environment environment, Endpoint endpoint, AuthKeys auth, UUID deviceUUID, String version) throws MalformedURLException {
        // environment is the Kotlin receiver, so a null one is reported as "<this>".
        Intrinsics.checkNotNullParameter(environment, "<this>");
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(auth, "auth");
        Intrinsics.checkNotNullParameter(deviceUUID, "deviceUUID");
        Intrinsics.checkNotNullParameter(version, "version");
        StringBuilder sb = new StringBuilder();
        sb.append("sdk_key_public=");
        sb.append(auth.getKey());
        sb.append("&peer_device_uuid=");
        sb.append(deviceUUID);
        sb.append("&version=");
        sb.append(version);
        // The path is the endpoint's enum constant name; the query keeps the order key, device
        // UUID, version.
        return new URL(environment.getBaseURL() + '/' + endpoint.name() + '?' + sb.toString());
    }
}
