/*
 * Stream mapping function whose conversion is chosen by the selector fixed at construction.
 * Selectors 0 and 1 take the label of an EffectType or a SkinSeries, 4 calls toString, and 5 reads
 * a BattleEffect's group. Selectors 2 and 8, and any other value, cast the element to String; an
 * element of the wrong type throws ClassCastException.
 */
package catalog;

import com.elfilibustero.mlbbdbc.models.BattleEffect;
import com.elfilibustero.mlbbdbc.models.Preparation;
import app.skin.SkinSeries;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

public final class SwitchMapper implements Function {

    public final int selector;

    public SwitchMapper(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object arg) {
        switch (selector) {
            case 0:
                return ((EffectType) arg).getName();
            case 1:
                return ((SkinSeries) arg).getName();
            case 2:
                return (String) arg;
            case 3:
                BattleEffect battleEffect = (BattleEffect) arg;
                // Copies name, image and script from the effect into a new Preparation, passing 0
                // and 1000 as the first two arguments.
                return new Preparation(0, 1000, battleEffect.getName(), battleEffect.getImage(), battleEffect.getScript());
            case 4:
                return arg.toString();
            case 5:
                return ((BattleEffect) arg).getGroup();
            case 6:
                List list = (List) arg;
                // Reverses the given list in place and returns that same object.
                Collections.reverse(list);
                return list;
            case 7:
                String string = (String) arg;
                return new LinkedList();
            case 8:
                return (String) arg;
        }
        return (String) arg;
    }
}
