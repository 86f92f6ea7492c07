/*
 * Inflates the hero detail sheet and resolves its thirteen child views once. These are the hero
 * header (image, name, role text, skin label and skin name), the skin list with its action button,
 * and three sections, each paired with its own list. Callers fill a section through its list field
 * and show it through its section view.
 */
package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talletec.gfx.R;

/**
 * View binding of the hero and upgrade-skin sheets (layout dialog_hero_detail). The three
 * sections start hidden.
 */
public final class HeroDetailBinding {
    public final View root;
    public final ImageView heroImage;
    public final TextView heroName;
    public final TextView roleText;
    public final TextView skinLabel;
    public final TextView skinName;
    public final RecyclerView skinList;
    /**
     * Typed as a plain View, so callers rely only on click and visibility, whatever widget the
     * layout uses.
     */
    public final View actionButton;
    /**
     * Held as a plain View, so only visibility and layout calls apply to it; the list inside it is
     * reached through its own field.
     */
    public final View upgradeSection;
    public final RecyclerView upgradeList;
    public final View firstVariantSection;
    public final RecyclerView firstVariantList;
    public final View secondVariantSection;
    public final RecyclerView secondVariantList;

    private HeroDetailBinding(View root) {
        this.root = root;
        this.heroImage = root.findViewById(R.id.hero_image);
        this.heroName = root.findViewById(R.id.hero_name);
        this.roleText = root.findViewById(R.id.label_role);
        this.skinLabel = root.findViewById(R.id.skin_label);
        this.skinName = root.findViewById(R.id.hero_skin_name);
        this.skinList = root.findViewById(R.id.skin_list);
        this.actionButton = root.findViewById(R.id.action_button);
        this.upgradeSection = root.findViewById(R.id.upgrade_section);
        this.upgradeList = root.findViewById(R.id.upgrade_list);
        this.firstVariantSection = root.findViewById(R.id.first_variant_section);
        this.firstVariantList = root.findViewById(R.id.first_variant_list);
        this.secondVariantSection = root.findViewById(R.id.second_variant_section);
        this.secondVariantList = root.findViewById(R.id.second_variant_list);
    }

    public static HeroDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent lets the root's layout_ attributes resolve against it; attachToRoot false
        // leaves attaching to the caller. Parent may be null.
        return new HeroDetailBinding(inflater.inflate(R.layout.dialog_hero_detail, parent, false));
    }
}
