package imaging;

/**
 * A decoder entry of Glide's decoder registry: the data class it reads and the resource class it
 * makes.
 */
public final class DecoderEntry {
    public final Class dataClass;
    public final Class resourceClass;

    /**
     * An entry pairs the two classes; neither is checked for null here.
     */
    public DecoderEntry(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
