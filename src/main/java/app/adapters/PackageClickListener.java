/*
 * Handles a tap on a package row. It saves the package name to preferences under package_name,
 * then moves the adapter's selection to this row. Only the previously selected row and this one
 * are refreshed.
 */
package app.adapters;

import android.view.View;

import prefs.PreferenceStore;

public final class PackageClickListener implements View.OnClickListener {

    public final PackageViewHolder holder;

    public final String packageName;

    public final int position;

    public PackageClickListener(PackageViewHolder holder, String packageName, int position) {
        this.holder = holder;
        this.packageName = packageName;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final PackageViewHolder holder = this.holder;
        // Calling getClass throws NullPointerException if the store instance is not set, before
        // the preferences are touched.
        PreferenceStore.instance.getClass();
        PreferenceStore.preferences.edit().putString("package_name", this.packageName).apply();
        final PackageAdapter adapter = holder.adapter;
        final int selectedPosition = adapter.selectedPosition;
        // Example: with the selection at 2, a tap on row 5 rebinds row 2 unchecked and row 5
        // checked; with -1 there is no old row to refresh.
        if (selectedPosition != -1) {
            adapter.notifyItemChanged(selectedPosition);
        }
        adapter.selectedPosition = this.position;
        adapter.notifyItemChanged(this.position);
    }
}
