package com.talletec.gfx;

import android.view.View;

/**
 * Clicks of CustomMapActivity: kind 0 is a graphics chip, which shows the maps whose graphics match
 * the chip's tag; any other kind is the back button, which closes the screen.
 */
public final class CustomMapClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomMapActivity activity;

    public CustomMapClickListener(CustomMapActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Filters the full fetched list, not the one on screen, so choosing another chip
                // does not narrow an earlier filter. The tag must be a String.
                activity.showMaps(CustomMapActivity.filterMapsByType((String) view.getTag(), activity.maps));
                return;
            default:
                activity.finish();
        }
    }
}
