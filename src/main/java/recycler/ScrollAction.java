package recycler;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.SmoothScroller.Action under the name CenterSmoothScroller updates.
 */
public final class ScrollAction {
    public final RecyclerView.SmoothScroller.Action action;

    public ScrollAction(RecyclerView.SmoothScroller.Action action) {
        this.action = action;
    }

    public final void update(int dx, int dy, int duration, Interpolator interpolator) {
        this.action.update(dx, dy, duration, interpolator);
    }
}
