package b2;

import com.google.android.gms.common.GoogleApiAvailability;

// Adapts com.google.android.gms.common.GoogleApiAvailability: d holds the shared instance.
public final class e_2 {
    public static final e_2 d = new e_2(GoogleApiAvailability.getInstance());
    public final GoogleApiAvailability availability;

    private e_2(GoogleApiAvailability availability) {
        this.availability = availability;
    }
}
