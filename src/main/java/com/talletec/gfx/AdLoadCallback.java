/*
 * Receives the outcome of an interstitial ad load and writes it into the activity that requested
 * it. The activity is chosen by type: 0 CustomMapActivity, 1 LoadingIntroActivity, 2 MainActivity,
 * 3 PreparationActivity, and any other value RoleActivity. On success the ad goes into that
 * activity's interstitialAd field, and an AdCallback carrying a matching number is attached for
 * full-screen events. On failure the field is set to null and the error is logged. Both paths set
 * adLoading back to false, so the activity can start another load.
 */
package com.talletec.gfx;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Locale;

import app.shizuku.permission.PermissionActivity;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Must agree with the concrete class of owner, or the casts below throw ClassCastException;
     * for example, type 2 with a LoadingIntroActivity owner fails in both callbacks.
     */
    public final int type;
    /**
     * Held as the common PermissionActivity type and cast to its real class in each branch.
     */
    public final PermissionActivity owner;
    
    public AdLoadCallback(PermissionActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Each case differs only in the cast and the number handed to AdCallback; otherwise the
        // steps are the same.
        switch (this.type) {
            case 0: {
                Log.d("AdLoad", "Ad successfully loaded.");
                CustomMapActivity activity = (CustomMapActivity) this.owner;
                activity.interstitialAd = interstitialAd;
                activity.adLoading = false;
                // The AdCallback gets this loader and the same number, so later full-screen events
                // can be routed back to the same kind of activity.
                interstitialAd.setFullScreenContentCallback(new AdCallback(this, 0));
                return;
            }
            case 1: {
                LoadingIntroActivity activity = (LoadingIntroActivity) this.owner;
                activity.interstitialAd = interstitialAd;
                activity.adLoading = false;
                interstitialAd.setFullScreenContentCallback(new AdCallback(this, 1));
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) this.owner;
                activity.interstitialAd = interstitialAd;
                activity.adLoading = false;
                interstitialAd.setFullScreenContentCallback(new AdCallback(this, 2));
                return;
            }
            case 3: {
                PreparationActivity activity = (PreparationActivity) this.owner;
                activity.interstitialAd = interstitialAd;
                activity.adLoading = false;
                interstitialAd.setFullScreenContentCallback(new AdCallback(this, 3));
                return;
            }
            // Any type other than 0–3 ends up here and is treated as 4, so an unexpected value
            // still needs a RoleActivity owner.
            default: {
                RoleActivity activity = (RoleActivity) this.owner;
                activity.interstitialAd = interstitialAd;
                activity.adLoading = false;
                interstitialAd.setFullScreenContentCallback(new AdCallback(this, 4));
                return;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Setting interstitialAd to null lets callers that test it for null take their no-ad path,
        // as AdDialogClickListener does.
        switch (this.type) {
            case 0: {
                CustomMapActivity activity = (CustomMapActivity) this.owner;
                activity.interstitialAd = null;
                activity.adLoading = false;
                Object[] objArr = {loadAdError.getDomain(), Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage()};
                // Locale.US keeps the numeric code in ASCII digits whatever the device locale; for
                // example, a code of 3 is logged as "code: 3".
                String format = String.format(Locale.US, "domain: %s, code: %d, message: %s", objArr);
                Log.e("AdLoad", "Ad failed to load: " + format);
                return;
            }
            case 1: {
                LoadingIntroActivity activity = (LoadingIntroActivity) this.owner;
                activity.interstitialAd = null;
                activity.adLoading = false;
                Object[] objArr = {loadAdError.getDomain(), Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage()};
                String format = String.format(Locale.US, "domain: %s, code: %d, message: %s", objArr);
                Log.e("AdLoad", "Ad failed to load: " + format);
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) this.owner;
                activity.interstitialAd = null;
                activity.adLoading = false;
                Object[] objArr = {loadAdError.getDomain(), Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage()};
                String format = String.format(Locale.US, "domain: %s, code: %d, message: %s", objArr);
                Log.e("AdLoad", "Ad failed to load: " + format);
                return;
            }
            case 3: {
                PreparationActivity activity = (PreparationActivity) this.owner;
                activity.interstitialAd = null;
                activity.adLoading = false;
                Object[] objArr = {loadAdError.getDomain(), Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage()};
                String format = String.format(Locale.US, "domain: %s, code: %d, message: %s", objArr);
                Log.e("AdLoad", "Ad failed to load: " + format);
                return;
            }
            default: {
                RoleActivity activity = (RoleActivity) this.owner;
                activity.interstitialAd = null;
                activity.adLoading = false;
                Object[] objArr = {loadAdError.getDomain(), Integer.valueOf(loadAdError.getCode()), loadAdError.getMessage()};
                String format = String.format(Locale.US, "domain: %s, code: %d, message: %s", objArr);
                Log.e("AdLoad", "Ad failed to load: " + format);
                return;
            }
        }
    }
}
