package app.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cards.EffectCardBinding;

/**
 * Effect card holder. The constructor cast requires a LinearLayout root.
 */
public final class EffectViewHolder extends RecyclerView.ViewHolder {

    public final MultiAdapter adapter;

    public final EffectCardBinding binding;

    public EffectViewHolder(MultiAdapter adapter, EffectCardBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
