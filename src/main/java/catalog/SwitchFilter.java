/*
 * Stream predicate that applies a name acceptance rule: selector 0 uses EffectType.acceptsName and
 * any other selector uses SkinSeries.acceptsName, each given the stored excludeBackup flag.
 * Elements are cast to String first.
 */
package catalog;

import app.skin.SkinSeries;

import java.util.function.Predicate;

public final class SwitchFilter implements Predicate {

    public final int selector;
    public final boolean excludeBackup;

    public SwitchFilter(boolean excludeBackup, int selector) {
        this.selector = selector;
        this.excludeBackup = excludeBackup;
    }

    @Override
    public final boolean test(Object arg) {
        switch (selector) {
            case 0:
                return EffectType.acceptsName((String) arg, this.excludeBackup);
        }
        return SkinSeries.acceptsName((String) arg, this.excludeBackup);
    }
}
