package roles;

import android.view.View;

/**
 * View binding with six views, shared by the role card (kind 10, item_role) and the permission
 * sheet (kind 11, dialog_permission_options); first is the root.
 */
public final class RoleBinding {
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;

    public RoleBinding(View first, View second, View third, View fourth, View fifth, View sixth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
