package callbacks;

/**
 * Told when the package picker closes, after the chosen package has been saved.
 */
public interface PackageSelectionCallback {
    /**
     * The choice is already saved when this runs.
     */
    void onPackageSelected(String packageName);
}
