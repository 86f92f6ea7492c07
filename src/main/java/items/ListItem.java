package items;

/**
 * Bridge: a list row (entries.ListItem) under the name the custom-map screen casts its selection to.
 */
public interface ListItem extends entries.ListItem {
}
