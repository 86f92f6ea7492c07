package app.measurement;

/**
 * A client of a Play services service: getService() gives the service's interface.
 */
public abstract class ServiceClient {
    /**
     * Returns Object, so each subclass gives its own proxy type.
     */
    public abstract Object getService();
}
