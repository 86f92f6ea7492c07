package U5;

import filters.FilterPredicate;

/**
 * filters.FilterPredicate under the name the hero and skin sheets use (kinds 7, 8, 12, 13).
 */
public final class ItemFilter extends FilterPredicate {
    public ItemFilter(int kind) {
        super(kind);
    }
}
