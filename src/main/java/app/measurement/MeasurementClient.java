package app.measurement;

import android.os.IBinder;

import com.google.android.gms.common.internal.f_2;

/**
 * The client of Play services' telemetry service, holding the service's binder.
 */
public final class MeasurementClient extends f_2 {
    public final IBinder binder;

    public MeasurementClient(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object getService() {
        return new MeasurementService(binder);
    }
}
