package com.talletec.gfx;

import com.google.gson.reflect.TypeToken;
import com.talletec.gfx.model.CustomMap;

import java.util.List;

/**
 * The subclass keeps the List<CustomMap> type argument available at runtime, which erasure would
 * otherwise drop.
 */
class CustomMapActivity$1$1 extends TypeToken<List<CustomMap>> {
    public CustomMapActivity$1$1() {
    }
}
