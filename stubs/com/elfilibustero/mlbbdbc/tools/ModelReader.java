// Stand-in for the game-data library's reader (not served by any registry). Reads one .mlbytes
// table: a count, then that many records, each field a varint number or a length-prefixed UTF-8
// string (FieldReader.readNumber / FieldReader.readString). Kind 0 battle effects: type, group,
// backup (0/1), name, image, script. Kind 1 skins: id, hero id, category, name, type, landscape,
// portrait. Kind 2 upgrade skins: hero id, skin id, name, hero name, skin name, image. Data that
// ends early throws.
package com.elfilibustero.mlbbdbc.tools;

import codec.DecodeCursor;

import com.elfilibustero.mlbbdbc.models.BattleEffect;
import com.elfilibustero.mlbbdbc.models.Skin;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;
import codec.FieldReader;

import java.util.ArrayList;
import java.util.List;

public final class ModelReader {
    public final int kind;

    public ModelReader(int kind) {
        this.kind = kind;
    }

    public List read(byte[] data) {
        DecodeCursor cursor = new DecodeCursor();
        int count = FieldReader.readNumber(data, cursor);
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            switch (kind) {
                case 0:
                    list.add(new BattleEffect(FieldReader.readNumber(data, cursor), FieldReader.readNumber(data, cursor), FieldReader.readNumber(data, cursor) != 0,
                            FieldReader.readString(data, cursor), FieldReader.readString(data, cursor), FieldReader.readString(data, cursor)));
                    break;
                case 1:
                    list.add(new Skin(FieldReader.readNumber(data, cursor), FieldReader.readNumber(data, cursor), FieldReader.readNumber(data, cursor),
                            FieldReader.readString(data, cursor), FieldReader.readString(data, cursor), FieldReader.readString(data, cursor), FieldReader.readString(data, cursor)));
                    break;
                default:
                    list.add(new UpgradeSkin(FieldReader.readNumber(data, cursor), FieldReader.readNumber(data, cursor),
                            FieldReader.readString(data, cursor), FieldReader.readString(data, cursor), FieldReader.readString(data, cursor), FieldReader.readString(data, cursor)));
                    break;
            }
        }
        return list;
    }
}
