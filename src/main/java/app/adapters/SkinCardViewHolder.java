/*
 * Skin card holder that MultiAdapter creates for view type 0; its adapter reference travels into
 * the ItemClickListener set on bind.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import skins.SkinCardBinding;

public final class SkinCardViewHolder extends RecyclerView.ViewHolder {

    public final MultiAdapter adapter;

    public final SkinCardBinding binding;

    public SkinCardViewHolder(MultiAdapter adapter, SkinCardBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
