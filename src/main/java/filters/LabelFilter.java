package filters;

/**
 * FilterPredicate under the name MultiTypeAdapter uses (kind 11).
 */
public final class LabelFilter extends FilterPredicate {
    public LabelFilter(int kind) {
        super(kind);
    }
}
