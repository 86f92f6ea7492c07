package s0;

import androidx.recyclerview.widget.DiffUtil;

/**
 * DiffUtil under the name the app's lists call: a(callback) computes the differences.
 */
public final class n_2 {
    private n_2() {
    }

    public static j_2 a(DiffUtil.Callback callback) {
        return new j_2(DiffUtil.calculateDiff(callback));
    }
}
