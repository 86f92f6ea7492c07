package text;

import androidx.core.text.HtmlCompat;

/**
 * Bridge: androidx.core.text.HtmlCompat.fromHtml under the name the app uses.
 */
public final class HtmlText {
    private HtmlText() {
    }

    public static CharSequence fromHtml(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}
