// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// reachable registry serves in a version with these classes: only the members the app calls.
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public final class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
