/*
 * A static lookup table, filled once when the class loads, maps three fixed keys to AdUnitId
 * wrappers.
 */
package com.talletec.gfx.managers;

import java.util.HashMap;

public abstract class AdUnits {
    public static final HashMap<String, AdUnitId> adUnitsById = new HashMap<>();

    static {
        adUnitsById.put("main_interstitial_ad", new AdUnitId("YOUR_MAIN_INTERSTITIAL_AD_UNIT_ID"));
        adUnitsById.put("preparation_interstitial_ad", new AdUnitId("YOUR_PREPARATION_INTERSTITIAL_AD_UNIT_ID"));
        adUnitsById.put("skins_interstitial_ad", new AdUnitId("YOUR_SKINS_INTERSTITIAL_AD_UNIT_ID"));
    }

    /**
     * Returns the wrapped string for a known key, or null for any unknown key.
     */
    public static String getAdUnitId(String id) {
        AdUnitId adUnit = adUnitsById.get(id);
        return adUnit != null ? adUnit.adUnitId : null;
    }
}
