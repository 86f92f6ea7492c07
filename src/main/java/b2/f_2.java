package b2;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

// Adapts com.google.android.gms.common.GoogleApiAvailabilityLight: b holds the shared instance.
public final class f_2 {
    public static final f_2 b = new f_2(GoogleApiAvailabilityLight.getInstance());
    public final GoogleApiAvailabilityLight availability;

    private f_2(GoogleApiAvailabilityLight availability) {
        this.availability = availability;
    }
}
