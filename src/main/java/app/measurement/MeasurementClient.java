package app.measurement;

import android.os.IBinder;

/**
 * The client of Play services' telemetry service, holding the service's binder.
 */
public final class MeasurementClient extends ServiceClient {
    public final IBinder binder;

    public MeasurementClient(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object getService() {
        // Every call makes a new proxy over the same binder.
        return new MeasurementService(binder);
    }
}
