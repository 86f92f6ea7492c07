package viewutils;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Bridge: androidx.viewbinding.ViewBindings.findChildViewById under the name the screens use.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
