/*
 * Inflates the role screen's layout and resolves its six child views once into final fields: back
 * button, title, search field, chip group, empty label and list.
 */
package com.talletec.gfx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.talletec.gfx.R;

/**
 * View binding of the role screen (layout activity_role).
 */
public final class ActivityRoleBinding {
    public final View root;
    public final ShapeableImageView backButton;
    public final TextView title;
    public final EditText search;
    public final ChipGroup chips;
    public final TextView emptyLabel;
    public final RecyclerView list;

    private ActivityRoleBinding(View root) {
        this.root = root;
        this.backButton = root.findViewById(R.id.role_back);
        this.title = root.findViewById(R.id.role_title);
        // Unlike the other ids, this and skin_list carry no role_ prefix; the layout must declare
        // them or these fields stay null.
        this.search = root.findViewById(R.id.search_text);
        this.chips = root.findViewById(R.id.role_chips);
        this.emptyLabel = root.findViewById(R.id.role_empty);
        this.list = root.findViewById(R.id.skin_list);
    }

    public static ActivityRoleBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the caller decides where root is shown.
        return new ActivityRoleBinding(inflater.inflate(R.layout.activity_role, null, false));
    }
}
