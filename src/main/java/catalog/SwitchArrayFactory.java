/*
 * Array constructor for stream toArray calls: selector 0 delegates to EffectType.newStringArray
 * and any other selector to SkinSeries.newStringArray, passing the requested length.
 */
package catalog;

import app.skin.SkinSeries;

import java.util.function.IntFunction;

public final class SwitchArrayFactory implements IntFunction {

    public final int selector;

    public SwitchArrayFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(int arg) {
        switch (selector) {
            case 0:
                return EffectType.newStringArray(arg);
        }
        return SkinSeries.newStringArray(arg);
    }
}
