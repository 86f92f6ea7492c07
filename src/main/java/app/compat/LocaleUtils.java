package app.compat;

import androidx.core.text.ICUCompat;

import java.util.Locale;

public abstract class LocaleUtils {

    /** Pseudo-locales, never treated as equivalent to another locale. */
    public static final Locale[] PSEUDO_LOCALES =
            new Locale[] {
                new Locale("en", "XA"), new Locale("ar", "XB"),
            };

    public static Locale parseLocale(String languageTag) {
        return Locale.forLanguageTag(languageTag);
    }

    /**
     * Both arguments must be non-null. Identical locales match, pseudo-locales included. Otherwise
     * the languages must match and neither locale may be a pseudo-locale.
     */
    public static boolean areEquivalentLocales(Locale first, Locale second) {
        if (first.equals(second)) {
            return true;
        }
        // Validates that the languages match
        if (!first.getLanguage().equals(second.getLanguage())) {
            return false;
        }
        // Special-case the pseudo-locales
        for (Locale pseudo : PSEUDO_LOCALES) {
            if (pseudo.equals(first)) {
                return false;
            }
        }
        for (Locale pseudo : PSEUDO_LOCALES) {
            if (pseudo.equals(second)) {
                return false;
            }
        }
        String firstScriptAndSubtags = ICUCompat.maximizeAndGetScript(first);
        // Validates that the scripts match
        if (firstScriptAndSubtags.isEmpty()) {
            // If the first has no script info, at least validate the region
            String firstCountry = first.getCountry();
            return firstCountry.isEmpty() || firstCountry.equals(second.getCountry());
        }
        // Computed only when first has a script.
        String secondScriptAndSubtags = ICUCompat.maximizeAndGetScript(second);
        return firstScriptAndSubtags.equals(secondScriptAndSubtags);
    }
}
