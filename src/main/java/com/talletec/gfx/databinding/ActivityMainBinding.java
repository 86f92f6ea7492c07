/*
 * Inflates layout activity_main with no parent and finds its six views by id once, in the private
 * constructor, so only inflate creates instances. MainActivity passes root to setContentView and
 * wires the lists and buttons through the fields; a view missing from the layout leaves its field
 * null.
 */
package com.talletec.gfx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.talletec.gfx.R;

/**
 * View binding of the main screen (layout activity_main).
 */
public final class ActivityMainBinding {
    public final View root;
    public final ImageView menuImage;
    public final MaterialButton settingsButton;
    public final TextView nicknameText;
    public final RecyclerView tileList;
    public final RecyclerView roleList;

    private ActivityMainBinding(View root) {
        this.root = root;
        this.menuImage = root.findViewById(R.id.menu_image);
        this.settingsButton = root.findViewById(R.id.settings_button);
        this.nicknameText = root.findViewById(R.id.nickname_text);
        this.tileList = root.findViewById(R.id.tile_list);
        this.roleList = root.findViewById(R.id.role_list);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
