/*
 * A smooth scroller used by PageSnapHelper. It ends each scroll at the offset that helper
 * computes, instead of its own alignment, and caps the duration with a deceleration curve.
 */
package com.talletec.gfx.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class CenterSmoothScroller extends LinearSmoothScroller {
    public final PageSnapHelper snapHelper;
    public final RecyclerView.LayoutManager layoutManager;

    public CenterSmoothScroller(PageSnapHelper mHelper, Context context, RecyclerView.LayoutManager layoutManager) {
        super(context);
        this.snapHelper = mHelper;
        this.layoutManager = layoutManager;
    }

    /**
     * Milliseconds per pixel: at 400 dpi this gives 100 / 400 = 0.25 ms per pixel.
     */
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Increase this value to make scrolling slower
        return 100f / displayMetrics.densityDpi;
    }

    @Override
    public final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // PageSnapHelper fills only the x slot, so dy is 0 here.
        int[] snapDistances = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView);
        int dx = snapDistances[0];
        int dy = snapDistances[1];

        // The time is clamped to 1..500 ms, so a zero distance still gets a valid duration and
        // long jumps do not drag on.
        int time = Math.max(1, Math.min(500, calculateTimeForDeceleration(Math.abs(dx))));

        action.update(dx, dy, time, mDecelerateInterpolator);
    }
}
