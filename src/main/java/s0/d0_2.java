package s0;

import android.view.View;

import recycler.RecyclerHolder;

/**
 * RecyclerView.ViewHolder under the name the app's holders extend; a is the row's view.
 */
public class d0_2 extends RecyclerHolder {
    public final View a;

    public d0_2(View view) {
        super(view);
        this.a = view;
    }
}
