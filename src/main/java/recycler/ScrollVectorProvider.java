package recycler;

import android.graphics.PointF;

/**
 * RecyclerView.SmoothScroller.ScrollVectorProvider under the name PageSnapHelper checks for.
 */
public interface ScrollVectorProvider {
    PointF computeScrollVectorForPosition(int targetPosition);
}
