package effects;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press animation of a clickable view: the view shrinks while it is pressed and grows back when it
 * is released or the press is cancelled. In mode 0 amount is the scale factor while pressed; in
 * mode 1 the view's longer side gets amount dp shorter.
 */
public class ViewBinder implements View.OnTouchListener {
    public final View view;
    public int mode;
    public float amount = 0.97F;

    protected ViewBinder(View view) {
        this.view = view;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static ViewBinder attach(View view) {
        ViewBinder binder = new ViewBinder(view);
        // Replaces any touch listener the view already had.
        view.setOnTouchListener(binder);
        return binder;
    }

    public void onClick(View.OnClickListener listener) {
        // The click still arrives because onTouch never consumes the event.
        view.setOnClickListener(listener);
    }

    /**
     * Leaves the event to the view, so its own press state and click still happen.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scaleTo(pressedScale());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel restores the scale too, or a press dragged away would stay shrunk.
                scaleTo(1F);
                break;
        }
        return false;
    }

    /** The press mode; subclasses that keep it under another name answer it here. */
    protected int mode() {
        return mode;
    }

    /** The press amount; subclasses that keep it under another name answer it here. */
    protected float amount() {
        return amount;
    }

    private float pressedScale() {
        if (mode() == 0) return amount();
        // Side 200 px, amount 4 dp, density 2: shrink 8 px, scale 192 / 200 = 0.96.
        float side = Math.max(view.getWidth(), view.getHeight());
        float shrink = amount() * view.getResources().getDisplayMetrics().density;
        // A view no longer than the shrink keeps scale 1 instead of a zero or negative one.
        return side > shrink ? (side - shrink) / side : 1F;
    }

    private void scaleTo(float scale) {
        // A new animation on the same properties cancels the running one, so quick taps don't
        // stack.
        view.animate().scaleX(scale).scaleY(scale).setDuration(100L).start();
    }
}
