package bindings;

import android.view.View;

/**
 * View binding of a card with four views, shared by three layouts: the skin row (kind 9,
 * item_hero_skin), the preparation button row (kind 10, item_preparation_button) and the feature
 * tile (kind 11, item_feature_tile). Each layout puts its own views in the four slots.
 */
public final class FourViewBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    /** The preparation button row's views (kind 10) under the names PreparationAdapter reads. */
    public final View button;
    public final View image;
    public final View nameText;
    /** The intent that ClickActionListener's default kind starts. */
    public Object intent;

    /**
     * kind is not kept; only the slot order tells the three layouts apart.
     */
    public FourViewBinding(View root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        // The named fields always alias the first three slots, whatever the kind; for kinds 9 and
        // 11 they hold those layouts' views.
        this.button = first;
        this.image = second;
        this.nameText = third;
    }
}
