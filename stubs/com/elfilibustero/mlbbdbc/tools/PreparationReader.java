// Stand-in for the game-data library's reader (not served by any registry). Reads
// preparation.mlbytes: a count, then per preparation its id, type (varints), name, image, script
// (strings) and a count of item names followed by those strings. Data that ends early throws.
package com.elfilibustero.mlbbdbc.tools;

import codec.DecodeCursor;

import com.elfilibustero.mlbbdbc.models.Preparation;
import codec.FieldReader;

import java.util.ArrayList;
import java.util.List;

public final class PreparationReader {
    public List read(byte[] data) {
        DecodeCursor cursor = new DecodeCursor();
        int count = FieldReader.readNumber(data, cursor);
        ArrayList<Preparation> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Preparation preparation = new Preparation(FieldReader.readNumber(data, cursor), FieldReader.readNumber(data, cursor),
                    FieldReader.readString(data, cursor), FieldReader.readString(data, cursor), FieldReader.readString(data, cursor));
            int items = FieldReader.readNumber(data, cursor);
            for (int j = 0; j < items; j++) {
                preparation.items.add(FieldReader.readString(data, cursor));
            }
            list.add(preparation);
        }
        return list;
    }
}
