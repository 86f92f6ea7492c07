package bindings;

import android.view.View;

import roles.RoleBinding;

/**
 * The six-view binding under the name the permission sheet uses (kind 11).
 */
public final class DialogBinding extends RoleBinding {
    public DialogBinding(View first, View second, View third, View fourth, View fifth, View sixth, int kind) {
        super(first, second, third, fourth, fifth, sixth, kind);
    }
}
