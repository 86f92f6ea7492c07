package q1;

/**
 * A decoder entry of Glide's decoder registry: the data class it reads (a) and the resource class
 * it makes (b).
 */
public final class c_2 {
    public final Class a;
    public final Class b;

    public c_2(Class dataClass, Class resourceClass) {
        this.a = dataClass;
        this.b = resourceClass;
    }
}
