package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import roles.RoleBinding;

/**
 * Keeps no adapter reference, unlike the other holders. The root must be a MaterialCardView.
 */
public final class RoleViewHolder extends RecyclerView.ViewHolder {

    public final RoleBinding binding;

    public RoleViewHolder(RoleBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
    }
}
