package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx's SnapHelper with the members PageSnapHelper overrides and calls, on its LayoutManager:
 * calculateDistanceToCenter (calculateDistanceToFinalSnap), findCenterView (findSnapView),
 * findTargetSnapPosition, createScroller and createSnapScroller.
 */
public abstract class SnapHelper extends androidx.recyclerview.widget.SnapHelper {
    private RecyclerView recyclerView;
    private LayoutManager layoutManager;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    /** The same wrapper while the layout manager stays the same. */
    private LayoutManager wrap(RecyclerView.LayoutManager manager) {
        if (this.layoutManager == null || this.layoutManager.manager != manager) {
            this.layoutManager = LayoutManager.of(manager);
        }
        return this.layoutManager;
    }

    public abstract int[] calculateDistanceToCenter(LayoutManager layoutManager, View targetView);

    public abstract View findCenterView(LayoutManager layoutManager);

    public abstract int findTargetSnapPosition(LayoutManager layoutManager, int velocityX, int velocityY);

    public LinearSmoothScroller createScroller(LayoutManager layoutManager) {
        return createSnapScroller(layoutManager);
    }

    /** As SnapHelper's own: none for a layout manager without scroll vectors. */
    public LinearSmoothScroller createSnapScroller(LayoutManager layoutManager) {
        if (!(layoutManager instanceof ScrollVectorProvider) || this.recyclerView == null) {
            return null;
        }
        return new LinearSmoothScroller(this.recyclerView.getContext()) {
            @Override
            public void onTargetFound(View targetView, ScrollAction action) {
                int[] distances = calculateDistanceToCenter(layoutManager, targetView);
                int time = calculateTimeForDeceleration(Math.max(Math.abs(distances[0]), Math.abs(distances[1])));
                if (time > 0) {
                    action.update(distances[0], distances[1], time, this.decelerateInterpolator);
                }
            }
        };
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager manager, View targetView) {
        return calculateDistanceToCenter(wrap(manager), targetView);
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager manager) {
        return findCenterView(wrap(manager));
    }

    @Override
    public final int findTargetSnapPosition(RecyclerView.LayoutManager manager, int velocityX, int velocityY) {
        return findTargetSnapPosition(wrap(manager), velocityX, velocityY);
    }

    @Override
    protected final RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager manager) {
        return createScroller(wrap(manager));
    }
}
