package M;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

// Adapts androidx.core.view.ViewPropertyAnimatorCompat: a() is alpha, b() cancel, d() setListener.
public final class V_2 {
    public final ViewPropertyAnimatorCompat animator;

    public V_2(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    public V_2 a(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    public void b() {
        animator.cancel();
    }

    public V_2 d(ViewPropertyAnimatorListener listener) {
        animator.setListener(listener);
        return this;
    }
}
