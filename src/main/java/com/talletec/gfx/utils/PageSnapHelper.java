/*
 * A snap helper for a RecyclerView that lines up an item's start edge with the left padding and
 * turns a fling into a jump of a whole number of items. findSnapView picks the child whose start
 * is nearest the left padding, and calculateDistanceToFinalSnap returns the horizontal offset to
 * that line. findTargetSnapPosition estimates how many items a fling should move by simulating it
 * on a Scroller limited to half the usable width. createScroller returns a CenterSmoothScroller
 * that calls back into calculateDistanceToFinalSnap. attachToRecyclerView must run first so that
 * the context and scroller exist.
 */
package com.talletec.gfx.utils;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class PageSnapHelper extends SnapHelper {
    /**
     * Cached per layout manager and rebuilt in findTargetSnapPosition when a different manager is
     * passed.
     */
    public OrientationHelper verticalHelper;
    /**
     * Same caching rule as verticalHelper, for the horizontal axis.
     */
    public OrientationHelper horizontalHelper;
    /**
     * Created on attach with a decelerating curve; it only computes fling end points and never
     * animates views.
     */
    public Scroller scroller;
    public Context context;
    /**
     * Half the usable width in pixels; 0 means it has not been computed yet, and once set it is
     * kept.
     */
    public int fixedOffset = 0;
    /**
     * A horizontal helper built lazily from the first layout manager passed in; unlike
     * horizontalHelper, it is never rebuilt.
     */
    public OrientationHelper helper;

    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        // Detaching with null clears the context and scroller.
        if (recyclerView != null) {
            this.context = recyclerView.getContext();
            this.scroller = new Scroller(this.context, new DecelerateInterpolator());
        } else {
            this.scroller = null;
            this.context = null;
        }
        // The base class sets up its fling and scroll listeners here; fling handling later relies
        // on scroller, which is why it is created first.
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        // Always horizontal, so the offset is measured on x even for a vertical layout manager.
        if (this.helper == null) {
            this.helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        // The distance from the left padding to the view's start: a start of 30 px with 16 px
        // padding gives 14, so scrolling by 14 lines them up; out[1] stays 0.
        out[0] = this.helper.getDecoratedStart(targetView) - this.helper.getLayoutManager().getPaddingLeft();
        return out;
    }

    @Override
    public final RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Managers that cannot report scroll vectors fall back to the base snap scroller.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) return createSnapScroller(layoutManager);
        // The context comes from attachToRecyclerView.
        return new CenterSmoothScroller(this, context, layoutManager);
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager manager) {
        if (this.helper == null) {
            this.helper = OrientationHelper.createHorizontalHelper(manager);
        }
        OrientationHelper helper = this.helper;
        int childCount = manager.getChildCount();
        // With no children there is nothing to snap to.
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        // The reference line is the left padding, not the middle of the view.
        int center = helper.getLayoutManager().getPaddingLeft();
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            View child = manager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child);
            int absDistance = Math.abs(childCenter - center);
            // Strict less-than keeps the earliest child when two children are the same distance
            // away.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Each early NO_POSITION return tells the base class not to handle this fling.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        View currentView = findSnapView(layoutManager);
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }
        int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider = (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // Points toward the last item; a negative component means positions grow the other way, as
        // in reverse layouts, so the sign of the jump is flipped.
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            return RecyclerView.NO_POSITION;
        }
        int hDeltaJump = 0;
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            // Only the velocity for this axis is passed, and the other is 0.
            hDeltaJump = estimateNextPositionDistance(layoutManager, horizontalHelper, velocityX, 0);
            if (vectorForEnd.x < 0) hDeltaJump = -hDeltaJump;
        }
        int vDeltaJump = 0;
        if (layoutManager.canScrollVertically()) {
            if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
                verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            vDeltaJump = estimateNextPositionDistance(layoutManager, verticalHelper, 0, velocityY);
            if (vectorForEnd.y < 0) vDeltaJump = -vDeltaJump;
        }
        // When both axes can scroll, the vertical jump is used.
        int deltaJump = layoutManager.canScrollVertically() ? vDeltaJump : hDeltaJump;
        // A fling shorter than half an item rounds to 0 and is not handled.
        if (deltaJump == 0) {
            return RecyclerView.NO_POSITION;
        }
        // Clamped to 0..itemCount-1: from position 8 of 10 with a jump of 4, the target is 9.
        int targetPosition = currentPosition + deltaJump;
        if (targetPosition < 0) {
            targetPosition = 0;
        }
        if (targetPosition >= itemCount) {
            targetPosition = itemCount - 1;
        }
        return targetPosition;
    }

    public final int estimateNextPositionDistance(RecyclerView.LayoutManager layoutManager,
                                                  OrientationHelper helper,
                                                  int velocityX, int velocityY) {
        OrientationHelper primaryHelper = this.helper;
        // Uses this.helper, so findSnapView must already have created it, which
        // findTargetSnapPosition does. An end after padding of 1080 and a left padding of 40 give
        // (1080 - 40) / 2 = 520.
        if (fixedOffset == 0) {
            fixedOffset = (primaryHelper.getEndAfterPadding() - primaryHelper.getLayoutManager().getPaddingLeft()) / 2;
        }
        int distance = fixedOffset;
        // The fling starts at 0 and its x end is clamped to ±fixedOffset, so one fling never
        // counts for more than fixedOffset pixels.
        scroller.fling(0, 0, velocityX, velocityY, -distance, distance, 0, 0);
        int[] finalPosition = new int[]{scroller.getFinalX(), scroller.getFinalY()};
        // One pixel per item is the default when no sizes can be measured.
        float fixedPixelsPerPosition = 1.0F;
        int childCount = layoutManager.getChildCount();
        if (childCount != 0) {
            int firstPosition = Integer.MAX_VALUE;
            int lastPosition = Integer.MIN_VALUE;
            View firstView = null;
            View lastView = null;

            // Finds the attached children with the lowest and highest adapter positions, skipping
            // children that have no position.
            for (int i = 0; i < childCount; i++) {
                View child = layoutManager.getChildAt(i);
                int position = layoutManager.getPosition(child);
                if (position == RecyclerView.NO_POSITION) continue;
                if (position < firstPosition) {
                    firstPosition = position;
                    firstView = child;
                }
                if (position > lastPosition) {
                    lastPosition = position;
                    lastView = child;
                }
            }
            if (firstView != null && lastView != null) {
                // The span runs from the earlier start to the later end of those two views,
                // measured on the axis of the helper passed in.
                int firstStart = Math.min(helper.getDecoratedStart(firstView), helper.getDecoratedStart(lastView));
                int endLimit = Math.max(helper.getDecoratedEnd(firstView), helper.getDecoratedEnd(lastView));
                int itemsVisible = lastPosition - firstPosition + 1;
                int diff = endLimit - firstStart;
                if (diff != 0) {
                    // Average pixels per item: views at positions 3..5 that span 600 px give 600 /
                    // 3 = 200.
                    fixedPixelsPerPosition = diff * 1.0F / itemsVisible;
                }
            }
        }
        // A non-positive size gives no jump. Otherwise the axis with the larger distance is
        // divided by the item size and rounded: a final x of 520 at 200 px per item gives
        // round(2.6) = 3 items.
        if (fixedPixelsPerPosition <= 0.0F) return 0;
        // Divide final position by pixel offset to move individually by item
        return Math.round(
                (Math.abs(finalPosition[0]) > Math.abs(finalPosition[1]) ?
                        finalPosition[0] :
                        finalPosition[1]) / fixedPixelsPerPosition
        );
    }
}
