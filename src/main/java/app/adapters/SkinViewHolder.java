package app.adapters;

import s0.d0_2;

import skins.SkinCardBinding;

public final class SkinViewHolder extends d0_2 {

    public final PreparationAdapter adapter;

    public final SkinCardBinding binding;

    public SkinViewHolder(PreparationAdapter adapter, SkinCardBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
