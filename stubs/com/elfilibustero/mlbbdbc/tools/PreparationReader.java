// Stand-in for the game-data library's reader (not served by any registry). Reads
// preparation.mlbytes: a count, then per preparation its id, type (varints), name, image, script
// (strings) and a count of item names followed by those strings. Data that ends early throws.
package com.elfilibustero.mlbbdbc.tools;

import codec.DecodeCursor;

import com.elfilibustero.mlbbdbc.models.Preparation;
import com.google.android.gms.internal.measurement.B1_2;

import java.util.ArrayList;
import java.util.List;

public final class PreparationReader {
    public List read(byte[] data) {
        DecodeCursor cursor = new DecodeCursor();
        int count = B1_2.e(data, cursor);
        ArrayList<Preparation> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Preparation preparation = new Preparation(B1_2.e(data, cursor), B1_2.e(data, cursor),
                    B1_2.f(data, cursor), B1_2.f(data, cursor), B1_2.f(data, cursor));
            int items = B1_2.e(data, cursor);
            for (int j = 0; j < items; j++) {
                preparation.items.add(B1_2.f(data, cursor));
            }
            list.add(preparation);
        }
        return list;
    }
}
