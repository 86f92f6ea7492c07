package actionmode;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import app.media.TypedHolder;

/**
 * Animation listeners of AppCompat's delegate, by kind. Kind 2 ends an action mode once its view
 * faded out: the view goes away, the popup closes (or the parent lays out its insets again), and
 * the fade is forgotten.
 */
public final class FadeOutListener implements ViewPropertyAnimatorListener {
    public final Object owner;
    public final int kind;

    public FadeOutListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        // owner must be a TypedHolder whose aux is the ActionModeHost, or this cast throws
        // ClassCastException. kind is not looked at here.
        ActionModeHost delegate = (ActionModeHost) ((TypedHolder) owner).aux;
        delegate.actionModeView.setVisibility(View.GONE);
        // With a popup, dismissing it is enough. Without one, the view stays in the layout, so its
        // parent must lay out its insets again.
        if (delegate.actionModePopup != null) {
            delegate.actionModePopup.dismiss();
        } else {
            ViewParent parent = delegate.actionModeView.getParent();
            if (parent instanceof View) {
                ViewCompat.requestApplyInsets((View) parent);
            }
        }
        // fadeAnim must still be set here, or this throws. Clearing both the listener and the
        // field marks that no fade is running.
        delegate.fadeAnim.setListener(null);
        delegate.fadeAnim = null;
        // Runs in both branches, so the sub-decor lays out its insets again after the mode ends.
        ViewCompat.requestApplyInsets(delegate.subDecor);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
