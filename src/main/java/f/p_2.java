package f;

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
public final class p_2 implements ViewPropertyAnimatorListener {
    public final Object owner;
    public final int kind;

    public p_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        x_2 delegate = (x_2) ((TypedHolder) owner).aux;
        delegate.I_3.setVisibility(View.GONE);
        if (delegate.J != null) {
            delegate.J.dismiss();
        } else {
            ViewParent parent = delegate.I_3.getParent();
            if (parent instanceof View) {
                ViewCompat.requestApplyInsets((View) parent);
            }
        }
        delegate.L.d(null);
        delegate.L = null;
        ViewCompat.requestApplyInsets(delegate.N);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
