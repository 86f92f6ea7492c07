/*
 * Stores the history screen's root and its list exactly as the caller passes them in; nothing is
 * looked up or inflated here.
 */
package recycler;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the history screen (layout activity_history).
 */
public final class HistoryBinding {
    public final CoordinatorLayout root;
    public final RecyclerView recyclerView;

    public HistoryBinding(CoordinatorLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
