package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter of RecyclerHolder rows under the name MultiTypeAdapter extends; d()
 * refreshes every row.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder> {
    public final void d() {
        notifyDataSetChanged();
    }
}
