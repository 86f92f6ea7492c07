package D;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * androidx's font loading under the name the About sheet calls: a(context, id, ...) is
 * ResourcesCompat.getFont(context, id).
 */
public final class q_2 {
    private q_2() {
    }

    public static Typeface a(Context context, int id, TypedValue value, int style, Handler handler, boolean isRequest, boolean isCachedOnly) {
        return ResourcesCompat.getFont(context, id);
    }
}
