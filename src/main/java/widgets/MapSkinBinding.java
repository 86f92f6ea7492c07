/*
 * Carries the eight views of one skin row with its hero, already found by the caller. The
 * constructor stores each argument in the field of the same role and does nothing else.
 */
package widgets;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of a skin row with its hero (layout item_map_skin).
 */
public final class MapSkinBinding {
    public final LinearLayout root;
    public final MaterialCardView card;
    public final ShapeableImageView heroImage;
    public final ImageView thumbnail;
    public final TextView skinName;
    public final TextView shortDescription;
    public final TextView heroName;
    public final ImageView tagImage;

    /**
     * Several parameters share a type (two plain ImageViews and three TextViews), so swapped
     * arguments at a call site still compile but bind the wrong views.
     */
    public MapSkinBinding(LinearLayout root, MaterialCardView card, ShapeableImageView heroImage, ImageView thumbnail,
                          TextView skinName, TextView shortDescription, TextView heroName, ImageView tagImage) {
        this.root = root;
        this.card = card;
        this.heroImage = heroImage;
        this.thumbnail = thumbnail;
        this.skinName = skinName;
        this.shortDescription = shortDescription;
        this.heroName = heroName;
        this.tagImage = tagImage;
    }
}
