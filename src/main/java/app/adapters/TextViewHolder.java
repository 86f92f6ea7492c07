package app.adapters;

import android.view.View;
import android.widget.TextView;

import recycler.RecyclerHolder;

/**
 * label starts null. The constructor does not look it up from the view.
 */
public final class TextViewHolder extends RecyclerHolder {

    public TextView label;

    public TextViewHolder(View view) {
        super(view);
    }
}
