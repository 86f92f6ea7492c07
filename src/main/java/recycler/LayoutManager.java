package recycler;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView.LayoutManager as PageSnapHelper sees it: the members it reads, and getPosition as
 * a static helper. of(manager) gives one that is a ScrollVectorProvider when the manager is.
 */
public class LayoutManager {
    public final RecyclerView.LayoutManager manager;

    LayoutManager(RecyclerView.LayoutManager manager) {
        this.manager = manager;
    }

    public static LayoutManager of(RecyclerView.LayoutManager manager) {
        return manager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider ? new Scrolling(manager) : new LayoutManager(manager);
    }

    public static int getPosition(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }

    public final int getChildCount() {
        return this.manager.getChildCount();
    }

    public final View getChildAt(int index) {
        return this.manager.getChildAt(index);
    }

    public final int getItemCount() {
        return this.manager.getItemCount();
    }

    public final boolean canScrollHorizontally() {
        return this.manager.canScrollHorizontally();
    }

    public final boolean canScrollVertically() {
        return this.manager.canScrollVertically();
    }

    public final int getPaddingLeft() {
        return this.manager.getPaddingLeft();
    }

    static final class Scrolling extends LayoutManager implements ScrollVectorProvider {
        Scrolling(RecyclerView.LayoutManager manager) {
            super(manager);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return ((RecyclerView.SmoothScroller.ScrollVectorProvider) this.manager).computeScrollVectorForPosition(targetPosition);
        }
    }
}
