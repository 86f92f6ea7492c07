package app.sheet;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps an edge-to-edge bottom sheet clear of the status bar: while the sheet's top is under the
 * bar, the sheet is padded down by the part of the bar it covers.
 */
public final class InsetsListener extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public InsetsListener(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void attach(Window window) {
        this.window = window;
        // Applies at once, so the padding is right before the sheet first moves.
        apply();
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        apply();
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        apply();
    }

    private void apply() {
        // Example: a 60px status-bar inset with the sheet's top at 20px gives 40px of padding;
        // with the top at or below 60px, the padding is 0.
        int covered = Math.max(0, insets.getSystemWindowInsetTop() - sheet.getTop());
        sheet.setPadding(sheet.getPaddingLeft(), covered, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }
}
