/*
 * Click handler for LoadingIntroActivity. Variant 0 closes the activity, and any other variant
 * opens the confirm dialog for the skin selected in previewViewModel.
 */
package com.talletec.gfx;

import android.view.View;

import entries.ListItem;

public final class IntroClickListener implements View.OnClickListener {
    public final int variant;
    public final LoadingIntroActivity activity;

    public IntroClickListener(LoadingIntroActivity loadingIntroActivity, int i) {
        this.variant = i;
        this.activity = loadingIntroActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                LoadingIntroActivity loadingIntroActivity = this.activity;
                loadingIntroActivity.finish();
                return;
            default:
                LoadingIntroActivity screen = this.activity;
                // With no skin selected the click does nothing, so showConfirmDialog never
                // receives null from here.
                if (screen.previewViewModel.selectedSkin.getValue() != null) {
                    screen.showConfirmDialog((ListItem) screen.previewViewModel.selectedSkin.getValue());
                    return;
                }
                return;
        }
    }
}
