/*
 * Minimal holder for any view; the constructor does not set label, so it stays null until
 * assigned.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public TextViewHolder(View view) {
        super(view);
    }
}
