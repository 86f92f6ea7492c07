package app.adapters;

import android.widget.LinearLayout;

import com.talletec.gfx.MultiTypeAdapter;

import upgrades.UpgradeSkinBinding;

import s0.d0_2;

/**
 * Pairs an upgrade skin binding with its MultiTypeAdapter. The binding root must be a LinearLayout
 * or the constructor cast throws.
 */
public final class ContainerViewHolder extends d0_2 {

    public final MultiTypeAdapter adapter;

    public final UpgradeSkinBinding binding;

    public ContainerViewHolder(MultiTypeAdapter adapter, UpgradeSkinBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
