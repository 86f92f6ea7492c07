package com.google.android.gms.internal.measurement;

import java.util.Locale;

public abstract class b2_2 {
    /**
     * Data file base name of an asset type's display name: "Upgrade Skin Data" gives
     * "upgrade_skin_data".
     */
    public static String o(String name) {
        return name.toLowerCase(Locale.ROOT).replace(' ', '_');
    }
}
