package recycler;

import android.view.View;

/**
 * androidx's OrientationHelper for a PageSnapHelper layout manager: orientation 0 horizontal, 1
 * vertical.
 */
public final class OrientationHelper {
    public final LayoutManager layoutManager;
    public final androidx.recyclerview.widget.OrientationHelper helper;

    public OrientationHelper(LayoutManager layoutManager, int orientation) {
        this.layoutManager = layoutManager;
        this.helper = androidx.recyclerview.widget.OrientationHelper.createOrientationHelper(layoutManager.manager, orientation);
    }

    public final int getDecoratedStart(View view) {
        return this.helper.getDecoratedStart(view);
    }

    public final int getDecoratedEnd(View view) {
        return this.helper.getDecoratedEnd(view);
    }

    public final int getEndAfterPadding() {
        return this.helper.getEndAfterPadding();
    }
}
