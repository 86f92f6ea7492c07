package shizuku.bridge;

import rikka.shizuku.Shizuku;

/**
 * Bridge: Shizuku's permission-result listener (rikka.shizuku.Shizuku.OnRequestPermissionResultListener)
 * under the name the app uses; a holder that overrides nothing ignores the result.
 */
public interface ShizukuServiceHolder extends Shizuku.OnRequestPermissionResultListener {
    @Override
    default void onRequestPermissionResult(int requestCode, int grantResult) {
    }
}
