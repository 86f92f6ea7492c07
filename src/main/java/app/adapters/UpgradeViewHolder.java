package app.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import upgrades.UpgradeSkinBinding;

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
