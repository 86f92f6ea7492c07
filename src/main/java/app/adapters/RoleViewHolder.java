/*
 * Holds a role card binding for MultiAdapter type 1. Unlike the other holders it keeps no adapter,
 * and its root must be a MaterialCardView.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import bindings.SixViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class RoleViewHolder extends RecyclerView.ViewHolder {

    public final SixViewBinding binding;

    public RoleViewHolder(SixViewBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
