package d3;

/**
 * A provider of one value, as the library's own injection uses it.
 */
public interface c_2 {
    Object zza();
}
