// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// reachable registry serves in a version with these classes: only the members the app calls.
package com.google.android.gms.ads;

/** An ad request; the stand-in sends none, so it carries nothing. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
