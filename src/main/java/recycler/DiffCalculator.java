package recycler;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Bridge: androidx.recyclerview.widget.DiffUtil.calculateDiff under the name the app uses.
 */
public final class DiffCalculator {
    private DiffCalculator() {
    }

    public static DiffOutcome calculate(DiffUtil.Callback callback) {
        return new DiffOutcome(DiffUtil.calculateDiff(callback));
    }
}
