/*
 * Enumerates asset kinds, each with a numeric code from 1 to 7 and a display label.
 */
package catalog;

import java.util.ArrayList;
import java.util.List;

public enum AssetType {
    SKIN(1, "Skin"),
    BATTLE_EFFECT(2, "Battle Effect"),
    UPGRADE(3, "Upgrade Skin"),
    UPGRADE_DATA(4, "Upgrade Skin Data"),
    HERO(5, "Heroes"),
    SKIN_TAG(6, "Skin Tag"),
    PREPARATION(7, "Preparation");

    private final int type;
    private final String name;

    AssetType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Builds a new mutable list of labels in declaration order on every call, so each caller gets
     * its own copy.
     */
    public static List<String> getNames() {
        List<String> result = new ArrayList<String>();
        for (AssetType type : values()) {
            result.add(type.getName());
        }

        return result;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
