package callbacks;

/**
 * Bridge: the one-value list callback (callbacks2.Callback) as the loading-intro screen implements
 * it, under the name onItemClick.
 */
public interface ItemClickListener extends callbacks2.Callback {
    void onItemClick(Object item);

    @Override
    default void accept2(Object item) {
        onItemClick(item);
    }
}
