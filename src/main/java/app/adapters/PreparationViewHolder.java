package app.adapters;

import android.widget.LinearLayout;

import com.talletec.gfx.MultiTypeAdapter;

import app.task.FontRequest;

import recycler.RecyclerHolder;

/**
 * Uses a FontRequest binding whose root must be a LinearLayout here.
 */
public final class PreparationViewHolder extends RecyclerHolder {

    public final MultiTypeAdapter adapter;

    public final FontRequest binding;

    public PreparationViewHolder(MultiTypeAdapter adapter, FontRequest binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
