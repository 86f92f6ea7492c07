package s0;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A DiffUtil result under the name the app's lists use: a(adapter) dispatches it to the adapter.
 */
public final class j_2 {
    public final DiffUtil.DiffResult result;

    public j_2(DiffUtil.DiffResult result) {
        this.result = result;
    }

    public final void a(RecyclerView.Adapter adapter) {
        this.result.dispatchUpdatesTo(adapter);
    }
}
