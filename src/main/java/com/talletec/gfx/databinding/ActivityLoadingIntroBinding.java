package com.talletec.gfx.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.talletec.gfx.R;

/**
 * View binding of the loading-intro screen (layout activity_loading_intro): the chosen intro's title
 * and image, the apply button and the list of intros. The screen's callbacks cast the views.
 */
public final class ActivityLoadingIntroBinding {
    public final View root;
    public final View backButton;
    public final View title;
    public final View image;
    public final View applyButton;
    public final View recyclerView;

    private ActivityLoadingIntroBinding(View root) {
        this.root = root;
        // Each view is looked up once, under this root only; an id missing from the layout leaves
        // its field null.
        this.backButton = root.findViewById(R.id.intro_back);
        this.title = root.findViewById(R.id.intro_title);
        this.image = root.findViewById(R.id.intro_image);
        this.applyButton = root.findViewById(R.id.intro_apply);
        this.recyclerView = root.findViewById(R.id.intro_list);
    }

    public static ActivityLoadingIntroBinding inflate(LayoutInflater inflater) {
        // No parent and not attached, so the caller must hand root to setContentView itself.
        return new ActivityLoadingIntroBinding(inflater.inflate(R.layout.activity_loading_intro, null, false));
    }
}
