package app.adapters;

import com.google.android.material.card.MaterialCardView;

import roles.RoleBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps no adapter reference, unlike the other holders. The root must be a MaterialCardView.
 */
public final class RoleViewHolder extends RecyclerView.ViewHolder {

    public final RoleBinding binding;

    public RoleViewHolder(RoleBinding binding) {
        super((MaterialCardView) binding.first);
        this.binding = binding;
    }
}
