package com.google.android.gms.common.internal;

import java.util.List;

// Adapts com.google.android.gms.common.internal.TelemetryData under the name the code uses.
public final class p_2 extends TelemetryData {
    public p_2(int telemetryConfigVersion, List methodInvocations) {
        super(telemetryConfigVersion, methodInvocations);
    }
}
