package app.adapters;

import android.widget.LinearLayout;

import cards.UpdateChecker;

import s0.d0_2;

/**
 * Effect card holder. The constructor cast requires a LinearLayout root.
 */
public final class EffectViewHolder extends d0_2 {

    public final MultiAdapter adapter;

    public final UpdateChecker binding;

    public EffectViewHolder(MultiAdapter adapter, UpdateChecker binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
