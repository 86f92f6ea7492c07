/*
 * Callback that receives a request key string together with a Bundle.
 */
package callbacks;

import android.os.Bundle;

public interface KeyedBundleCallback {
    void deliver(String requestKey, Bundle bundle);
}
