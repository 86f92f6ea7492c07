package bindings;

import android.view.View;

/**
 * View binding with six views, shared by the role card (kind 10, item_role) and the permission
 * sheet (kind 11, dialog_permission_options); first is the root.
 */
public final class SixViewBinding {
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;
    /** The role card's views (kind 10) under the names MultiAdapter reads them by. */
    public final View root;
    public final View card;
    public final View primaryImage;
    public final View secondaryImage;
    public final View roleText;
    public final View heroesText;

    /**
     * kind is not kept; for the permission sheet read the slots, since the names follow the role
     * card.
     */
    public SixViewBinding(View first, View second, View third, View fourth, View fifth, View sixth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        // The role-card names alias the six slots in order, so root is first and heroesText sixth
        // for every kind.
        this.root = first;
        this.card = second;
        this.primaryImage = third;
        this.secondaryImage = fourth;
        this.roleText = fifth;
        this.heroesText = sixth;
    }
}
