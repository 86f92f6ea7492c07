package comparators;

import com.elfilibustero.mlbbdbc.models.Skin;
import com.elfilibustero.mlbbdbc.models.UpgradeSkin;

import java.util.Comparator;

// The kind selects the order: 3 by hero id, then skin id; 4 upgrade skins by skin id; 6 upgrade
// data by name; other skins by skin id.
public class SkinComparator implements Comparator {
    public final int kind;

    public SkinComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The casts follow kind alone, so objects of another type than kind expects throw
        // ClassCastException.
        if (kind == 4) {
            // Integer.compare, unlike subtracting ids, cannot overflow.
            return Integer.compare(((UpgradeSkin) first).getSkinId(), ((UpgradeSkin) second).getSkinId());
        }
        if (kind == 6) {
            return ((UpgradeSkin.Data) first).getName().compareTo(((UpgradeSkin.Data) second).getName());
        }
        Skin a = (Skin) first;
        Skin b = (Skin) second;
        // Equal hero ids fall through to the skin id, so kind 3 groups skins by hero.
        if (kind == 3 && a.getHeroId() != b.getHeroId()) {
            return Integer.compare(a.getHeroId(), b.getHeroId());
        }
        return a.id().compareTo(b.id());
    }
}
