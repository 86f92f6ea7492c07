package d1;

/**
 * A key of Glide's bitmap pool that goes back to its own pool once a map no longer needs it.
 */
public interface i_2 {
    void a();
}
