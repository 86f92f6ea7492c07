package app.adapters;

import s0.d0_2;

import com.talletec.gfx.MultiTypeAdapter;

import widgets.MapSkinBinding;

/**
 * Holder of a skin row with hero details (MultiTypeAdapter's default variant).
 */
public final class MapSkinHolder extends d0_2 {

    public final MultiTypeAdapter adapter;

    public final MapSkinBinding binding;

    public MapSkinHolder(MultiTypeAdapter adapter, MapSkinBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
