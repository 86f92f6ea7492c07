package s0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The observers of one adapter, under the name the app's click handlers use: d(position, count)
 * tells them those rows changed.
 */
public final class H {
    public final RecyclerView.Adapter adapter;

    public H(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public final void d(int position, int count) {
        this.adapter.notifyItemRangeChanged(position, count);
    }
}
