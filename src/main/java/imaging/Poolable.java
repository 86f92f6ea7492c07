package imaging;

/**
 * A key of Glide's bitmap pool that goes back to its own pool (offer()) once a map no longer needs
 * it.
 */
public interface Poolable {
    /**
     * After offer() the key may be handed out again, so stop using it.
     */
    void offer();
}
