package recycler;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * androidx's LinearSmoothScroller with the target callback as CenterSmoothScroller overrides it,
 * onTargetFound(view, action), and its decelerate interpolator as decelerateInterpolator.
 */
public class LinearSmoothScroller extends androidx.recyclerview.widget.LinearSmoothScroller {
    public final DecelerateInterpolator decelerateInterpolator;
    private RecyclerView.State state;

    public LinearSmoothScroller(Context context) {
        super(context);
        this.decelerateInterpolator = mDecelerateInterpolator;
    }

    @Override
    protected final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        this.state = state;
        onTargetFound(targetView, new ScrollAction(action));
    }

    public void onTargetFound(View targetView, ScrollAction action) {
        super.onTargetFound(targetView, this.state, action.action);
    }
}
