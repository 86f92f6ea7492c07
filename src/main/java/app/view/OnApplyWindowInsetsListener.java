package app.view;

import android.view.View;

// Adapts androidx.core.view.OnApplyWindowInsetsListener: the insets arrive as app.view.WindowInsetsCompat.
public interface OnApplyWindowInsetsListener extends androidx.core.view.OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);

    @Override
    default androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat insets) {
        return onApplyWindowInsets(view, new WindowInsetsCompat(insets)).insets;
    }
}
