package E3;

/**
 * comparators.SkinComparator under the name the hero and skin sheets use (kinds 4, 5, 6).
 */
public final class SkinComparator extends comparators.SkinComparator {
    public SkinComparator(int kind) {
        super(kind);
    }
}
