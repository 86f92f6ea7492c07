package app.adapters;

import com.google.android.material.card.MaterialCardView;

import roles.RoleBinding;

import s0.d0_2;

/**
 * Keeps no adapter reference, unlike the other holders. The root must be a MaterialCardView.
 */
public final class RoleViewHolder extends d0_2 {

    public final RoleBinding binding;

    public RoleViewHolder(RoleBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
