/*
 * Created by MultiAdapter for effect cards; the back reference to the adapter travels with the
 * holder into the click listener set in onBindViewHolder.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import cards.EffectCardBinding;

/**
 * Effect card holder.
 */
public final class EffectViewHolder extends RecyclerView.ViewHolder {

    public final MultiAdapter adapter;

    public final EffectCardBinding binding;

    public EffectViewHolder(MultiAdapter adapter, EffectCardBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
