/*
 * Wraps one ad unit string in an immutable, publicly readable field.
 */
package com.talletec.gfx.managers;

public final class AdUnitId {
    public final String adUnitId;
    public AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
