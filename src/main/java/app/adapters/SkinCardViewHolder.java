package app.adapters;

import s0.d0_2;

import skins.SkinCardBinding;

/**
 * Skin card holder tied to the MultiAdapter that inflated it.
 */
public final class SkinCardViewHolder extends d0_2 {

    public final MultiAdapter adapter;

    public final SkinCardBinding binding;

    public SkinCardViewHolder(MultiAdapter adapter, SkinCardBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
