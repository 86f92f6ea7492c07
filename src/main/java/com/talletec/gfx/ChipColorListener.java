package com.talletec.gfx;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;

public final class ChipColorListener implements CompoundButton.OnCheckedChangeListener {
    public final RoleActivity activity;
    public final Chip chip;

    public ChipColorListener(RoleActivity roleActivity, Chip chip) {
        this.activity = roleActivity;
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Context context = this.activity;
        // The color used as the unchecked background is also the checked text color, so the pair
        // swaps roles on each toggle.
        ColorStateList colors = ContextCompat.getColorStateList(context.getApplicationContext(), checked ? R.color.chip_checked : R.color.chip_unchecked);
        Chip chip = this.chip;
        chip.setChipBackgroundColor(colors);
        chip.setTextColor(ContextCompat.getColorStateList(context.getApplicationContext(), checked ? R.color.chip_unchecked : R.color.chip_text));
    }
}
