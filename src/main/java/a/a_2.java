package a;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * androidx ViewBindings under the name the sheets and adapters call: l(root, id) is
 * findChildViewById, null when the view is missing.
 */
public final class a_2 {
    private a_2() {
    }

    public static View l(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
