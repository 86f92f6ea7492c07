/*
 * Inflates the effect card layout and holds its name text and image, looked up once at creation.
 */
package cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.talletec.gfx.R;

/**
 * View binding of a battle-effect or preparation card (layout item_effect_card).
 */
public final class EffectCardBinding {
    public final LinearLayout root;
    public final TextView nameText;
    public final ShapeableImageView image;

    private EffectCardBinding(LinearLayout root) {
        this.root = root;
        this.nameText = root.findViewById(R.id.name_text);
        this.image = root.findViewById(R.id.image);
    }

    /**
     * The cast needs the layout's root element to be a LinearLayout; inflating against parent
     * without attaching keeps its layout params for whoever adds it.
     */
    public static EffectCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new EffectCardBinding((LinearLayout) inflater.inflate(R.layout.item_effect_card, parent, false));
    }
}
