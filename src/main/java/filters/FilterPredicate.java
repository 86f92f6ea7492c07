package filters;

import com.elfilibustero.mlbbdbc.models.Skin;

import java.util.function.Predicate;

// The kind selects the test: 4 a skin that is not a Backup, 5 a String, other a non-null value.
public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (kind) {
            case 4:
                return !((Skin) object).getSkinType().equalsIgnoreCase("Backup");
            case 5:
                return object instanceof String;
            default:
                return object != null;
        }
    }
}
