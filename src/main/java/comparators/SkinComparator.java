package comparators;

import com.elfilibustero.mlbbdbc.models.Skin;

import java.util.Comparator;

// The kind selects the order: 3 by hero id, then skin id; other by skin id.
public final class SkinComparator implements Comparator {
    public final int kind;

    public SkinComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        Skin a = (Skin) first;
        Skin b = (Skin) second;
        if (kind == 3 && a.getHeroId() != b.getHeroId()) {
            return Integer.compare(a.getHeroId(), b.getHeroId());
        }
        return a.id().compareTo(b.id());
    }
}
