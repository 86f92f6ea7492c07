package client;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

/**
 * Holds one CrashlyticsCore, fixed at construction and never reassigned.
 */
public final class SourceHolder {
    public final CrashlyticsCore source;

    public SourceHolder(CrashlyticsCore source) {
        this.source = source;
    }
}
