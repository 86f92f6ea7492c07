package app.shizuku.permission;

/**
 * Bridge: ReviewHandler under the name PermissionActivity creates it by.
 */
public final class ActivityCallbacks extends ReviewHandler {
    public ActivityCallbacks(PermissionActivity permissionActivity) {
        super(permissionActivity);
    }
}
