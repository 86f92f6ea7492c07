package app.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cards.UpdateChecker;

/**
 * Effect card holder. The constructor cast requires a LinearLayout root.
 */
public final class EffectViewHolder extends RecyclerView.ViewHolder {

    public final MultiAdapter adapter;

    public final UpdateChecker binding;

    public EffectViewHolder(MultiAdapter adapter, UpdateChecker binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
