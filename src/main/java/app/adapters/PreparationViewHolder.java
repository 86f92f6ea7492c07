package app.adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talletec.gfx.MultiTypeAdapter;

import app.task.FontRequest;

/**
 * Uses a FontRequest binding whose root must be a LinearLayout here.
 */
public final class PreparationViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;

    public final FontRequest binding;

    public PreparationViewHolder(MultiTypeAdapter adapter, FontRequest binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
