package com.fendadex.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a base URL and its type. Instances come only from the custom, production and staging
 * factories.
 */
public final class Environment {
    public static final Companion Companion = new Companion(null);

    private final String baseURL;

    private final EnvironmentType type;

    public static final class Companion {
        /**
         * The marker argument only gives this constructor a distinct signature; callers pass null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Only null is rejected and the URL is kept as given. SemaphoreUrls.url appends
         * "/endpoint", so the URL should have a scheme and no trailing slash.
         */
        public final Environment custom(String url) {
            Intrinsics.checkNotNullParameter(url, "url");
            return new Environment(url, EnvironmentType.CUSTOM, null);
        }

        public final Environment production() {
            return new Environment("https://api.example", EnvironmentType.PRODUCTION, null);
        }

        public final Environment staging() {
            return new Environment("https://api-eu.example", EnvironmentType.STAGING, null);
        }
    }

    private Environment(String baseURL, EnvironmentType type) {
        this.baseURL = baseURL;
        this.type = type;
    }

    public Environment(String baseURL, EnvironmentType type, DefaultConstructorMarker marker) {
        this(baseURL, type);
    }

    public final String getBaseURL() {
        return this.baseURL;
    }

    public final EnvironmentType getType() {
        return this.type;
    }

    public static final Environment custom(String url) {
        return Companion.custom(url);
    }

    public static final Environment production() {
        return Companion.production();
    }

    public static final Environment staging() {
        return Companion.staging();
    }
}
