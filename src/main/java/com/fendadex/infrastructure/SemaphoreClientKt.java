package com.fendadex.infrastructure;

import com.fendadex.data.AuthKeys;
import com.fendadex.data.Environment;

import runtime.NullChecks;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public final class SemaphoreClientKt {
    public static final URL url(Environment environment, Endpoint endpoint, AuthKeys auth, UUID deviceUUID, String version) throws MalformedURLException {
        NullChecks.checkParameter(environment, "<this>");
        NullChecks.checkParameter(endpoint, "endpoint");
        NullChecks.checkParameter(auth, "auth");
        NullChecks.checkParameter(deviceUUID, "deviceUUID");
        NullChecks.checkParameter(version, "version");
        StringBuilder sb = new StringBuilder();
        sb.append("sdk_key_public=");
        sb.append(auth.getKey());
        sb.append("&peer_device_uuid=");
        sb.append(deviceUUID);
        sb.append("&version=");
        sb.append(version);
        return new URL(environment.getBaseURL() + '/' + endpoint.name() + '?' + sb.toString());
    }
}
