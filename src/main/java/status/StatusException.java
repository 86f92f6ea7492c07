package status;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * Bridge: com.google.android.gms.common.api.ApiException under the name the app uses.
 */
public class StatusException extends ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
