package app.adapters;

import packagepicker.PackageRowBinding;

import android.widget.LinearLayout;

import s0.d0_2;

/**
 * The click listener reaches the adapter through this field to update selectedPosition.
 */
public final class PackageViewHolder extends d0_2 {

    public final PackageAdapter adapter;

    public final PackageRowBinding binding;

    public PackageViewHolder(PackageAdapter adapter, PackageRowBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
