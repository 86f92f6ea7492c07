package app.adapters;

import android.widget.LinearLayout;

import bindings.FourViewBinding;

/**
 * Holder of a preparation row with a button (PreparationAdapter, view type 1000).
 */
public final class PreparationButtonViewHolder extends PreparationItemHolder {

    public final FourViewBinding binding;

    public PreparationButtonViewHolder(PreparationAdapter adapter, FourViewBinding binding) {
        // The button row's root must be a LinearLayout, or this cast throws ClassCastException.
        super(adapter, (LinearLayout) binding.root);
        this.binding = binding;
    }
}
