package app.adapters;

import cards.UpdateChecker;

/**
 * Holder of a preparation card (PreparationAdapter, every view type but 1000).
 */
public final class PreparationCardViewHolder extends PreparationItemHolder {

    public final UpdateChecker binding;

    public PreparationCardViewHolder(PreparationAdapter adapter, UpdateChecker binding) {
        super(adapter, binding.root);
        this.binding = binding;
    }
}
