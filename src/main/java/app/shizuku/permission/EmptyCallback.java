package app.shizuku.permission;

import rikka.shizuku.Shizuku;

/**
 * Shizuku's permission-result listener that ignores the result.
 */
public final class EmptyCallback implements Shizuku.OnRequestPermissionResultListener {
    @Override
    public void onRequestPermissionResult(int requestCode, int grantResult) {
    }
}
