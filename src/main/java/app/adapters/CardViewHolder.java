package app.adapters;

import com.google.android.material.card.MaterialCardView;

import com.talletec.gfx.MultiTypeAdapter;

import app.task.FontRequest;

import recycler.RecyclerHolder;

/**
 * Root must be a MaterialCardView, unlike the holders that cast the same binding type to
 * LinearLayout.
 */
public final class CardViewHolder extends RecyclerHolder {

    public final MultiTypeAdapter adapter;

    public final FontRequest binding;

    public CardViewHolder(MultiTypeAdapter adapter, FontRequest binding) {
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
