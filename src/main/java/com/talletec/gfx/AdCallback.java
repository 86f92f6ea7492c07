package com.talletec.gfx;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen events of an interstitial that AdLoadCallback loaded, for the activity of the same
 * index: 0 custom map, 1 loading intro, 2 main, 3 preparation, any other the role screen. Once the
 * ad is closed it is dropped, the action that it stood before runs, and the next ad starts loading.
 */
public final class AdCallback extends FullScreenContentCallback {
    public final int kind;
    public final AdLoadCallback loadCallback;

    public AdCallback(AdLoadCallback loadCallback, int kind) {
        this.kind = kind;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // kind must match the class of loadCallback.owner; on a mismatch the cast below throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                CustomMapActivity activity = (CustomMapActivity) loadCallback.owner;
                // Cleared before reloading, since loadInterstitialAd returns at once while an ad
                // is still held.
                activity.interstitialAd = null;
                activity.requestMapDownload();
                activity.loadInterstitialAd();
                return;
            }
            case 1: {
                LoadingIntroActivity activity = (LoadingIntroActivity) loadCallback.owner;
                activity.interstitialAd = null;
                // Uses the confirmItem saved by showConfirmDialog, and does nothing while it is
                // null.
                activity.applySelected();
                activity.loadAd();
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) loadCallback.owner;
                activity.interstitialAd = null;
                activity.showInfoDialog();
                activity.loadInterstitialAd();
                return;
            }
            case 3: {
                PreparationActivity activity = (PreparationActivity) loadCallback.owner;
                activity.interstitialAd = null;
                // Does nothing if the pick was cleared while the ad was showing.
                activity.applySelected();
                activity.loadInterstitialAd();
                return;
            }
            // Kind 4 and every other value end up here.
            default: {
                RoleActivity activity = (RoleActivity) loadCallback.owner;
                activity.interstitialAd = null;
                // Stores the picked skin in the inject history and clears the pick.
                activity.showSkinDialog();
                activity.loadInterstitialAd();
            }
        }
    }
}
