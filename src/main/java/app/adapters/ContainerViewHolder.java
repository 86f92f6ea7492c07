/*
 * Keeps the inflated upgrade skin views and the owning MultiTypeAdapter on one holder, so code
 * that runs per row can reach the adapter's state.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.talletec.gfx.MultiTypeAdapter;

import upgrades.UpgradeSkinBinding;

/**
 * Pairs an upgrade skin binding with its MultiTypeAdapter.
 */
public final class ContainerViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;

    public final UpgradeSkinBinding binding;

    public ContainerViewHolder(MultiTypeAdapter adapter, UpgradeSkinBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
