package app.adapters;

import android.widget.LinearLayout;

import upgrades.UpgradeSkinBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor cast throws if the binding root is not a LinearLayout.
 */
public final class UpgradeViewHolder extends RecyclerView.ViewHolder {

    public final UpgradeAdapter adapter;

    public final UpgradeSkinBinding binding;

    public UpgradeViewHolder(UpgradeAdapter adapter, UpgradeSkinBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
