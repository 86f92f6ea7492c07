package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * androidx ViewBindings under the name MultiTypeAdapter calls: findChildViewById(root, id).
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
