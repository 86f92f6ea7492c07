/*
 * Asks Play services for the app set id, building the AppSet client from the held context anew on
 * each call.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;

/**
 * The app set id as Play services gives it (through AppSet.getClient).
 */
public final class ServiceAppSetIdClient {
    public final Context context;
    public final GoogleApiAvailabilityLight availability;

    public ServiceAppSetIdClient(Context context, GoogleApiAvailabilityLight availability) {
        this.context = context;
        this.availability = availability;
    }

    /**
     * Returns the task unchanged, so its success or failure reaches whatever continuation the
     * caller chains.
     */
    public Task getAppSetIdInfo() {
        return AppSet.getClient(context).getAppSetIdInfo();
    }
}
