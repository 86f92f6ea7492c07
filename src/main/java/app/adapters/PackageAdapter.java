/*
 * Lists package names, each with a radio button, and marks one as selected. While selectedPosition
 * is -1 the mark follows the package name from Config. Otherwise only the row at selectedPosition
 * is checked. PackageClickListener sets that index on each tap and refreshes the old and new rows.
 */
package app.adapters;

import packagepicker.PackageRowBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.talletec.gfx.utils.Config;

public final class PackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 defers to Config.getPackageName, and any other value is the index shown as checked; as an
     * int field it starts at 0 unless it is set.
     */
    public int selectedPosition;

    /**
     * Must be assigned before the adapter is used, since getItemCount reads its size.
     */
    public ArrayList packages;

    @Override
    public final int getItemCount() {
        return this.packages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PackageViewHolder packageViewHolder = (PackageViewHolder) holder;
        final String packageName = (String) packageViewHolder.adapter.packages.get(position);
        final PackageRowBinding packageRowBinding = packageViewHolder.binding;
        packageRowBinding.titleText.setText(packageName);
        final PackageAdapter adapter = packageViewHolder.adapter;
        final int selectedPosition = adapter.selectedPosition;
        final RadioButton radioButton = packageRowBinding.radioButton;
        if (selectedPosition == -1) {
            radioButton.setChecked(packageName.equals(Config.getPackageName()));
        } else {
            radioButton.setChecked(adapter.selectedPosition == position);
        }
        // Taps go to the row listener below, so the radio button only shows state.
        radioButton.setClickable(false);
        // The row index is captured at bind time and becomes the new selectedPosition when the row
        // is tapped.
        packageViewHolder.itemView.setOnClickListener(new PackageClickListener(packageViewHolder, packageName, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PackageViewHolder(this, PackageRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
