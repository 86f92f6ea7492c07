package item;

/**
 * Bridge: a list row (entries.ListItem) whose row kind a custom map gives as its weight.
 */
public interface ListItem extends items.ListItem {
    int getWeight();

    @Override
    default int getViewType() {
        return getWeight();
    }
}
