/*
 * Stream filter that casts each element to the model type chosen by kind and compares one integer
 * field with id. Kind 0 tests an upgrade skin's hero id, 1 a skin's hero id, 2 a skin's category,
 * 3 a skin's hero id while excluding "Backup" skins, 4 a battle effect's type, and any other kind
 * a preparation's type. A kind that does not fit the element's type throws ClassCastException at
 * the cast.
 */
package com.talletec.gfx.database;

import com.elfilibustero.mlbbdbc.models.BattleEffect;
import com.elfilibustero.mlbbdbc.models.Preparation;
import com.elfilibustero.mlbbdbc.models.Skin;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;

import java.util.function.Predicate;

// The kind selects which model type and id field is compared.
public final class IdPredicate implements Predicate {
    public final int kind;

    public final int id;

    /**
     * Takes id first and kind second, the reverse of the field order.
     */
    public IdPredicate(
        final int id_,
        final int kind_
    ) {
        kind = kind_;
        id = id_;
    }

    @Override
    public final boolean test(Object object) {
        switch (kind) {
            case 0: {
                UpgradeSkin upgradeSkin = (UpgradeSkin)object;
                return upgradeSkin.getHeroId() == id;
            }
            case 1: {
                Skin skin = (Skin)object;
                return skin.getHeroId() == id;
            }
            case 2: {
                Skin skin = (Skin)object;
                return skin.getSkinCategory() == id;
            }
            case 3: {
                Skin skin = (Skin)object;
                if (skin.getHeroId() == id) {
                    return !skin.getSkinType().equalsIgnoreCase("Backup");
                }
                else {
                    return false;
                }
            }
            case 4: {
                BattleEffect battleEffect = (BattleEffect)object;
                return battleEffect.getType() == id;
            }
            // Any kind outside 0 to 4 falls through to here, so an unknown kind acts as a
            // preparation type test.
            default: {
                Preparation preparation = (Preparation)object;
                return preparation.getType() == id;
            }
        }
    }

}
