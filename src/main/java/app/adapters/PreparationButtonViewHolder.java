package app.adapters;

import android.widget.LinearLayout;

import app.task.FontRequest;

/**
 * Holder of a preparation row with a button (PreparationAdapter, view type 1000).
 */
public final class PreparationButtonViewHolder extends PreparationItemHolder {

    public final FontRequest binding;

    public PreparationButtonViewHolder(PreparationAdapter adapter, FontRequest binding) {
        super(adapter, (LinearLayout) binding.root);
        this.binding = binding;
    }
}
