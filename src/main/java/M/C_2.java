package M;

import android.view.View;

import androidx.core.view.ViewCompat;

// Adapts androidx.core.view.ViewCompat: c(view) is requestApplyInsets(view).
public final class C_2 {
    private C_2() {
    }

    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
