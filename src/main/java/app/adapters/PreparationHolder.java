package app.adapters;

import android.view.View;

import s0.d0_2;

/**
 * A preparation row that hands clicks to its adapter's callback: the button row
 * (PreparationButtonViewHolder).
 */
public class PreparationHolder extends d0_2 {

    public final PreparationAdapter adapter;

    public PreparationHolder(PreparationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
