package app.adapters;

import android.view.View;
import android.widget.TextView;

import s0.d0_2;

/**
 * label starts null. The constructor does not look it up from the view.
 */
public final class TextViewHolder extends d0_2 {

    public TextView label;

    public TextViewHolder(View view) {
        super(view);
    }
}
