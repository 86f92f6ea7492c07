package app.measurement;

import android.os.IBinder;

/**
 * A proxy of a Play services service interface: the service's binder and its interface token.
 */
public class BinderProxy {
    public final IBinder binder;
    public final String descriptor;

    /**
     * The descriptor is the interface token the remote side checks each call against.
     */
    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }
}
