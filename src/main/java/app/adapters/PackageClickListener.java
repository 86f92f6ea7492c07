package app.adapters;

import android.view.View;

import core.ContextHolder;

import s0.H;

/**
 * Row click handler for the package picker.
 */
public final class PackageClickListener implements View.OnClickListener {

    public final PackageViewHolder adapter;

    public final String packageName;

    public final int position;

    public PackageClickListener(PackageViewHolder adapter, String packageName, int position) {
        this.adapter = adapter;
        this.packageName = packageName;
        this.position = position;
    }

    /**
     * Saves the choice first, then redraws the previously selected row and the new one. A previous
     * value of -1 means no row was selected, so only the new row is redrawn.
     */
    @Override
    public final void onClick(View view) {
        final PackageViewHolder adapter = this.adapter;
        ContextHolder.instance.getClass();
        ContextHolder.preferences.edit().putString("package_name", this.packageName).apply();
        final PackageAdapter adapter2 = adapter.adapter;
        final int selectedPosition = adapter2.selectedPosition;
        final H observable = adapter2.a_3;
        if (selectedPosition != -1) {
            observable.d(selectedPosition, 1);
        }
        adapter2.selectedPosition = this.position;
        observable.d(this.position, 1);
    }
}
