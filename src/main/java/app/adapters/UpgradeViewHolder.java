/*
 * Keeps the upgrade skin views with their UpgradeAdapter, so the ClickActionListener attached on
 * bind can reach the adapter through the holder.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import upgrades.UpgradeSkinBinding;

/**
 * Holder of an upgrade-skin data row (UpgradeAdapter).
 */
public final class UpgradeViewHolder extends RecyclerView.ViewHolder {

    public final UpgradeAdapter adapter;

    public final UpgradeSkinBinding binding;

    public UpgradeViewHolder(UpgradeAdapter adapter, UpgradeSkinBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
