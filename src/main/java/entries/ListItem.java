package entries;

/**
 * A row of the app's lists (skins, battle effects, preparations, custom maps). The row kind picks
 * the card that shows it.
 */
public interface ListItem {
    /**
     * Used as the RecyclerView view type; each kind needs its own card.
     */
    int getViewType();
}
