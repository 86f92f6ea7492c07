package app.adapters;

import android.widget.LinearLayout;

import com.talletec.gfx.MultiTypeAdapter;

import recycler.RecyclerHolder;

import upgrades.UpgradeSkinBinding;

/**
 * Pairs an upgrade skin binding with its MultiTypeAdapter. The binding root must be a LinearLayout
 * or the constructor cast throws.
 */
public final class ContainerViewHolder extends RecyclerHolder {

    public final MultiTypeAdapter adapter;

    public final UpgradeSkinBinding binding;

    public ContainerViewHolder(MultiTypeAdapter adapter, UpgradeSkinBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
