/*
 * Bundles the views of one skin card. The caller finds the views and passes them in; this class
 * does no lookup or inflation of its own.
 */
package skins;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of a skin card (layouts item_skin_card and item_history_skin).
 */
public final class SkinCardBinding {
    public final LinearLayout root;
    public final MaterialCardView card;
    public final ImageView image;
    public final TextView nameText;
    public final ImageView tagImage;
    public final TextView typeText;

    /**
     * Stores each argument as given, in the order of the fields, and checks none of them for null.
     */
    public SkinCardBinding(LinearLayout root, MaterialCardView card, ImageView image, TextView nameText,
                           ImageView tagImage, TextView typeText) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.nameText = nameText;
        this.tagImage = tagImage;
        this.typeText = typeText;
    }
}
