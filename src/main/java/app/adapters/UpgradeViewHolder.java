package app.adapters;

import android.widget.LinearLayout;

import upgrades.UpgradeSkinBinding;

import s0.d0_2;

/**
 * The constructor cast throws if the binding root is not a LinearLayout.
 */
public final class UpgradeViewHolder extends d0_2 {

    public final UpgradeAdapter adapter;

    public final UpgradeSkinBinding binding;

    public UpgradeViewHolder(UpgradeAdapter adapter, UpgradeSkinBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
