package views;

import android.view.View;

/**
 * effects.ViewBinder (the press animation) under the names MultiAdapter calls: of(view), then
 * bind(listener).
 */
public final class ViewBinder {
    public final effects.ViewBinder binder;

    private ViewBinder(effects.ViewBinder binder) {
        this.binder = binder;
    }

    public static ViewBinder of(View view) {
        return new ViewBinder(effects.ViewBinder.attach(view));
    }

    public final void bind(View.OnClickListener listener) {
        this.binder.onClick(listener);
    }
}
