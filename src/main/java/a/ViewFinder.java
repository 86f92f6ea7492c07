package a;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * androidx ViewBindings under the name some sheets call: findOptionalView(root, id) is
 * findChildViewById.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findOptionalView(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
