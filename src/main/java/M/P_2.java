package M;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

// Adapts androidx.core.view.ViewCompat: a(view) is animate(view); a is the map of the views' animators.
public final class P_2 {
    public static final WeakHashMap<View, V_2> a = new WeakHashMap<>();

    private P_2() {
    }

    public static V_2 a(View view) {
        V_2 animator = a.get(view);
        if (animator == null) {
            animator = new V_2(ViewCompat.animate(view));
            a.put(view, animator);
        }
        return animator;
    }
}
