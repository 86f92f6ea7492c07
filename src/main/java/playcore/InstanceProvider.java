package playcore;

/**
 * A provider of one value, as the Play library's own injection uses it.
 */
public interface InstanceProvider {
    /**
     * Each call asks the provider again; whether it returns one shared value is its choice.
     */
    Object get();
}
