package app.measurement;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

/**
 * Play services' telemetry service, reached through its binder.
 */
public final class MeasurementService extends x_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public MeasurementService(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
