/*
 * Filter that matches a record when its hero id equals id and its skin id equals level. Kind 0
 * treats the element as an upgrade skin data record, and any other kind as an upgrade skin.
 */
package com.talletec.gfx.database;

import com.elfilibustero.mlbbdbc.models.UpgradeSkin;

import java.util.function.Predicate;

public final class UpgradeSkinPredicate implements Predicate {
    public final int kind;

    public final int level;

    public final int id;

    /**
     * Arguments are given in the order id, level, kind.
     */
    public UpgradeSkinPredicate(
        final int id_,
        final int level_,
        final int kind_
    ) {
        kind = kind_;
        id = id_;
        level = level_;
    }

    @Override
    public final boolean test(Object object) {
        switch (kind) {
            case 0: {
                UpgradeSkin.Data data = (UpgradeSkin.Data)object;
                return data.getHeroId() == id && data.getSkinId() == level;
            }
            default: {
                UpgradeSkin upgradeSkin = (UpgradeSkin)object;
                return upgradeSkin.getHeroId() == id && upgradeSkin.getSkinId() == level;
            }
        }
    }
}
