package app.adapters;

import packagepicker.PackageRowBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import com.talletec.gfx.utils.Config;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Package list with a single radio-style selection.
 */
public final class PackageAdapter extends RecyclerView.Adapter {

    public int selectedPosition;

    public ArrayList packages;

    @Override
    public final int getItemCount() {
        return this.packages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder d0Var, int i) {
        final PackageViewHolder packageViewHolder = (PackageViewHolder) d0Var;
        final String s = (String) packageViewHolder.adapter.packages.get(i);
        final PackageRowBinding packageRowBinding = packageViewHolder.binding;
        ((TextView) packageRowBinding.titleText).setText(s);
        final PackageAdapter adapter = packageViewHolder.adapter;
        final int selectedPosition = adapter.selectedPosition;
        final RadioButton radioButton = (RadioButton) packageRowBinding.radioButton;
        // -1 means no row has been clicked, so the radio mirrors the stored package name. After a
        // click, only the row at selectedPosition is checked.
        if (selectedPosition == -1) {
            radioButton.setChecked(s.equals(Config.getPackageName()));
        } else {
            radioButton.setChecked(adapter.selectedPosition == i);
        }
        // The radio ignores taps so the row listener alone changes the selection.
        radioButton.setClickable(false);
        packageViewHolder.itemView.setOnClickListener(new PackageClickListener(packageViewHolder, s, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PackageViewHolder(this, PackageRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
