/*
 * Inflates the preparation screen's layout and looks up its four views once, so the screen can use
 * them as fields instead of calling findViewById each time.
 */
package com.talletec.gfx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.talletec.gfx.R;

/**
 * View binding of the preparation screen (layout activity_preparation).
 */
public final class ActivityPreparationBinding {
    public final View root;
    public final ShapeableImageView backButton;
    public final TextView title;
    public final TextView emptyLabel;
    public final RecyclerView list;

    private ActivityPreparationBinding(View root) {
        this.root = root;
        // Each lookup returns null if the layout lacks that id, so a renamed id shows up later as
        // a null field rather than as an error here.
        this.backButton = root.findViewById(R.id.preparation_back);
        this.title = root.findViewById(R.id.preparation_title);
        this.emptyLabel = root.findViewById(R.id.preparation_empty);
        this.list = root.findViewById(R.id.preparation_list);
    }

    public static ActivityPreparationBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached; the caller must put
        // root on screen itself.
        return new ActivityPreparationBinding(inflater.inflate(R.layout.activity_preparation, null, false));
    }
}
