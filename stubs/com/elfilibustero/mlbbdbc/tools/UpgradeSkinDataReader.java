// Stand-in for the game-data library's reader (not served by any registry). Reads
// upgrade_skin_data.mlbytes: a count, then per row its hero id, skin id (varints), name and
// landscape image (strings). Data that ends early throws.
package com.elfilibustero.mlbbdbc.tools;

import codec.DecodeCursor;

import com.elfilibustero.mlbbdbc.models.UpgradeSkin;
import codec.FieldReader;

import java.util.ArrayList;
import java.util.List;

public final class UpgradeSkinDataReader {
    public List read(byte[] data) {
        DecodeCursor cursor = new DecodeCursor();
        int count = FieldReader.readNumber(data, cursor);
        ArrayList<UpgradeSkin.Data> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new UpgradeSkin.Data(FieldReader.readNumber(data, cursor), FieldReader.readNumber(data, cursor), FieldReader.readString(data, cursor), FieldReader.readString(data, cursor)));
        }
        return list;
    }
}
