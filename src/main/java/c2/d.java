package c2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

// Adapts com.google.android.gms.common.api.ApiException under the name the code uses.
public final class d extends ApiException {
    public d(Status status) {
        super(status);
    }
}
