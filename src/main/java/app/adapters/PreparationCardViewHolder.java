package app.adapters;

import cards.EffectCardBinding;

/**
 * Holder of a preparation card (PreparationAdapter, every view type but 1000).
 */
public final class PreparationCardViewHolder extends PreparationItemHolder {

    public final EffectCardBinding binding;

    public PreparationCardViewHolder(PreparationAdapter adapter, EffectCardBinding binding) {
        // The card's root becomes the item view. The base class keeps the adapter.
        super(adapter, binding.root);
        this.binding = binding;
    }
}
