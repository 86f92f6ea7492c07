/*
 * Holds a four-view binding whose root must be a MaterialCardView, together with the
 * MultiTypeAdapter that created it, so bind code and click listeners can reach both.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import com.talletec.gfx.MultiTypeAdapter;

import bindings.FourViewBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;

    public final FourViewBinding binding;

    public CardViewHolder(MultiTypeAdapter adapter, FourViewBinding binding) {
        // The cast throws ClassCastException if the binding root is not a MaterialCardView.
        super((MaterialCardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
