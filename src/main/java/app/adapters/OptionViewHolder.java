package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import packagepicker.PackageRowBinding;

/**
 * Holder of an option row (MultiAdapter's radio list). Keeps the adapter for the row's click.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {

    public final MultiAdapter adapter;

    public final PackageRowBinding binding;

    public OptionViewHolder(MultiAdapter adapter, PackageRowBinding binding) {
        // The binding's root becomes the item view. The adapter is kept so the row's click can
        // reach it.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
