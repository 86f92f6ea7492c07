// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// reachable registry serves in a version with these classes: only the members the app calls.
// It makes no network call: a load delivers a blank ad, and show reports the ad shown and then
// dismissed at once, so that the app's own callbacks run.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A blank interstitial ad. */
public final class InterstitialAd {
    /** When a test sets it, the next load fails with this error instead of delivering an ad. */
    public static LoadAdError nextLoadError;

    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        LoadAdError error = nextLoadError;
        nextLoadError = null;
        if (error != null) {
            loadCallback.onAdFailedToLoad(error);
        } else {
            loadCallback.onAdLoaded(new InterstitialAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
