package app.adapters;

import packagepicker.PackageRowBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;

import com.talletec.gfx.utils.AppUtils;

import s0.G_2;
import s0.d0_2;

/**
 * Package list with a single radio-style selection.
 */
public final class PackageAdapter extends G_2 {

    public int selectedPosition;

    public ArrayList packages;

    @Override
    public final int a() {
        return this.packages.size();
    }

    @Override
    public final void h(d0_2 d0Var, int i) {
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
            radioButton.setChecked(s.equals(AppUtils.getPackageName()));
        } else {
            radioButton.setChecked(adapter.selectedPosition == i);
        }
        // The radio ignores taps so the row listener alone changes the selection.
        radioButton.setClickable(false);
        packageViewHolder.a.setOnClickListener(new PackageClickListener(packageViewHolder, s, i));
    }

    @Override
    public final d0_2 i(ViewGroup viewGroup, int i) {
        return new PackageViewHolder(this, PackageRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
