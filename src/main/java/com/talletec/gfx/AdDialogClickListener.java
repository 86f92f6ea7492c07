/*
 * Handles the two buttons of a PermissionDialog opened from LoadingIntroActivity. Variant 0 shows
 * the activity's interstitial ad if one is loaded. Without one, it applies the selection at once
 * and starts a new ad load. Any other variant clears the selected skin. Both branches then dismiss
 * the dialog.
 */
package com.talletec.gfx;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.shizuku.permission.PermissionDialog;

public final class AdDialogClickListener implements View.OnClickListener {
    public final int variant;
    public final PermissionDialog dialog;
    public final LoadingIntroActivity activity;

    public AdDialogClickListener(LoadingIntroActivity loadingIntroActivity, PermissionDialog permissionDialog, int variant) {
        this.variant = variant;
        this.activity = loadingIntroActivity;
        this.dialog = permissionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                LoadingIntroActivity loadingIntroActivity = this.activity;
                InterstitialAd interstitialAd = loadingIntroActivity.interstitialAd;
                // A null ad means no ad is ready, so the selection is applied straight away and a
                // fresh load is requested for next time.
                if (interstitialAd != null) {
                    interstitialAd.show(loadingIntroActivity);
                } else {
                    loadingIntroActivity.applySelected();
                    loadingIntroActivity.loadAd();
                }
                this.dialog.dismiss();
                return;
            default:
                // Passing null to selectSkin resets the view model's selection.
                this.activity.itemViewModel.selectSkin(null);
                this.dialog.dismiss();
                return;
        }
    }
}
