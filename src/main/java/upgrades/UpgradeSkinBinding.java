/*
 * Inflates an upgrade-skin card and finds its card, image and name views by id. title and nameText
 * refer to the same view, so text set through either field shows in the one name view.
 */
package upgrades;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.talletec.gfx.R;

/**
 * View binding of an upgrade-skin card (layout item_upgrade_skin).
 */
public final class UpgradeSkinBinding {
    public final LinearLayout root;
    public final MaterialCardView card;
    public final ImageView image;
    public final TextView nameText;
    /** The name under the field name MultiTypeAdapter reads. */
    public final TextView title;

    private UpgradeSkinBinding(LinearLayout root) {
        this.root = root;
        this.card = root.findViewById(R.id.card);
        // The image view is found under the id landscape.
        this.image = root.findViewById(R.id.landscape);
        this.nameText = root.findViewById(R.id.name_text);
        this.title = this.nameText;
    }

    public static UpgradeSkinBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The cast holds only while the root of item_upgrade_skin is a LinearLayout; any other
        // root fails here with a ClassCastException.
        return new UpgradeSkinBinding((LinearLayout) inflater.inflate(R.layout.item_upgrade_skin, parent, false));
    }
}
