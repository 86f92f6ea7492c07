package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * Bridge: androidx.core.content.ContextCompat.getColorStateList under the name the app uses.
 */
public final class ColorCompat {
    private ColorCompat() {
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }
}
