/*
 * Row holder for PackageAdapter; its adapter reference lets PackageClickListener change
 * selectedPosition and notify the adapter from one row.
 */
package app.adapters;

import packagepicker.PackageRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PackageViewHolder extends RecyclerView.ViewHolder {

    public final PackageAdapter adapter;

    public final PackageRowBinding binding;

    public PackageViewHolder(PackageAdapter adapter, PackageRowBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
