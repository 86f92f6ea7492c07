package shapes;

import android.annotation.SuppressLint;
import android.view.View;

import effects.ViewBinder;

/**
 * Bridge: the press animation (effects.ViewBinder) under the names the custom-map screen uses:
 * family for its mode, size for its amount.
 */
public final class CornerStyle extends ViewBinder {
    public int family;
    public float size = 0.97F;

    private CornerStyle(View view) {
        super(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static CornerStyle of(View view) {
        CornerStyle style = new CornerStyle(view);
        view.setOnTouchListener(style);
        return style;
    }

    @Override
    protected int mode() {
        return family;
    }

    @Override
    protected float amount() {
        return size;
    }
}
