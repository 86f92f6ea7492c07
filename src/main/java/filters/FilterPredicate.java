package filters;

import com.elfilibustero.mlbbdbc.models.Skin;

import java.util.function.Predicate;

// The kind selects the test: 4, 7 and 8 a skin that is not a Backup; 5, 11, 12 and 13 a String;
// other a non-null value.
public class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (kind) {
            case 4:
            case 7:
            case 8:
                // Kinds 4, 7 and 8 cast to Skin, so other objects throw ClassCastException;
                // "Backup" matches in any case.
                return !((Skin) object).getSkinType().equalsIgnoreCase("Backup");
            case 5:
            case 11:
            case 12:
            case 13:
                // instanceof is false for null, so null fails here as in the default.
                return object instanceof String;
            default:
                return object != null;
        }
    }
}
