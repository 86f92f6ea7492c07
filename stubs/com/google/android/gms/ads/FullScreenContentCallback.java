// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// reachable registry serves in a version with these classes: only the members the app calls.
package com.google.android.gms.ads;

/** Told when a full-screen ad is shown and when it is dismissed. */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
