package packagepicker;

import com.talletec.gfx.MainActivity;

/**
 * The main screen's answer to a package choice: the storage access belongs to the package's own
 * folder, so it is asked for again when the new package lacks it (always when required is set).
 */
public final class PackageSelectionCallback implements callbacks.PackageSelectionCallback {
    public final MainActivity activity;
    public final boolean required;

    public PackageSelectionCallback(MainActivity activity, boolean required) {
        this.activity = activity;
        this.required = required;
    }

    @Override
    public final void onPackageSelected(String packageName) {
        // With required false, the dialog shows only when the storage permission is missing;
        // packageName itself is not read here.
        if (this.required || !this.activity.hasStoragePermission()) {
            this.activity.showPermissionDialog();
        }
    }
}
