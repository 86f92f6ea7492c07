package bindings;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of the custom-map screen (layout activity_custom_map). CustomMapActivity looks the
 * views up and fills the fields; kind is the 0 that it passes.
 */
public final class CustomMapBinding {
    /**
     * Public and mutable so the activity can fill the fields after looking the views up.
     */
    public ShapeableImageView icon;
    public ChipGroup group;
    public TextView label;
    public Chip highChip;
    public Chip lowChip;
    public RecyclerView list;
    public TextView title;

    /**
     * kind is not stored; every field stays null until CustomMapActivity assigns it.
     */
    public CustomMapBinding(int kind) {
    }
}
