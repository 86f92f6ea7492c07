package app.measurement;

import android.os.IBinder;

/**
 * Play services' telemetry service, reached through its binder.
 */
public final class MeasurementService extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public MeasurementService(IBinder binder) {
        // Every instance uses this one interface token.
        super(binder, DESCRIPTOR);
    }
}
