package s0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the names the app's adapters use: a() item count, c(position) view
 * type, h(holder, position) bind, i(parent, viewType) create, d() refresh all, and a_3 the
 * observers told of changed rows.
 */
public abstract class G_2 extends RecyclerView.Adapter<d0_2> {
    public final H a_3 = new H(this);

    public abstract int a();

    public int c(int position) {
        return super.getItemViewType(position);
    }

    public abstract void h(d0_2 holder, int position);

    public abstract d0_2 i(ViewGroup parent, int viewType);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(d0_2 holder, int position) {
        h(holder, position);
    }

    @Override
    public final d0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return i(parent, viewType);
    }
}
