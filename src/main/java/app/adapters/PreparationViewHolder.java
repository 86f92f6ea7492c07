/*
 * Holds a four-view binding together with a MultiTypeAdapter. The constructor casts the binding
 * root, so a root of any other class fails with ClassCastException when the holder is built.
 */
package app.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talletec.gfx.MultiTypeAdapter;

import bindings.FourViewBinding;

/**
 * Uses a FourViewBinding whose root must be a LinearLayout here.
 */
public final class PreparationViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;

    public final FourViewBinding binding;

    public PreparationViewHolder(MultiTypeAdapter adapter, FourViewBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
