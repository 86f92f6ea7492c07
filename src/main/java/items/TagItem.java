package items;

/**
 * A feature tile of the main screen: its icon, the id that picks the screen it opens, its title and
 * its description.
 */
public final class TagItem {
    public final int icon;
    /**
     * id, not the tile's position, picks the screen; icon is a resource id.
     */
    public final int id;
    public final String title;
    public final String description;

    public TagItem(int icon, int id, String title, String description) {
        this.icon = icon;
        this.id = id;
        this.title = title;
        this.description = description;
    }
}
