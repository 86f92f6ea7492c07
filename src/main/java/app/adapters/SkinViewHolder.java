/*
 * Skin card holder for PreparationAdapter type 0; on bind it is passed, with its adapter
 * reference, to the ClickActionListener on the card.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import skins.SkinCardBinding;

public final class SkinViewHolder extends RecyclerView.ViewHolder {

    public final PreparationAdapter adapter;

    public final SkinCardBinding binding;

    public SkinViewHolder(PreparationAdapter adapter, SkinCardBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
