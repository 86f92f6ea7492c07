/*
 * Callback that receives a single Bundle through its one deliver method.
 */
package callbacks;

import android.os.Bundle;

public interface BundleCallback {
    void deliver(Bundle bundle);
}
