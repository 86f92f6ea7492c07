package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A preparation row that hands clicks to its adapter's callback: the button row
 * (PreparationButtonViewHolder) and the card (PreparationCardViewHolder).
 */
public class PreparationItemHolder extends RecyclerView.ViewHolder {

    public final PreparationAdapter adapter;

    public PreparationItemHolder(PreparationAdapter adapter, View view) {
        super(view);
        // Both row kinds keep their adapter here, so a click reaches the same adapter whichever
        // holder it comes from.
        this.adapter = adapter;
    }
}
