package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.talletec.gfx.MultiTypeAdapter;

import widgets.MapSkinBinding;

/**
 * Holder of a skin row with hero details (MultiTypeAdapter's default variant).
 */
public final class MapSkinHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;

    public final MapSkinBinding binding;

    public MapSkinHolder(MultiTypeAdapter adapter, MapSkinBinding binding) {
        // The binding's root becomes the item view. The adapter is kept alongside the binding.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
