package catalog;

import java.util.Locale;

public final class DataFileNames {
    private DataFileNames() {
    }

    /**
     * Data file base name of an asset type's display name: "Upgrade Skin Data" gives
     * "upgrade_skin_data".
     */
    public static String baseName(String name) {
        // Locale.ROOT keeps the result locale-independent, e.g. under Turkish casing rules.
        return name.toLowerCase(Locale.ROOT).replace(' ', '_');
    }
}
