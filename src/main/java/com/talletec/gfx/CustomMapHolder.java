/*
 * Bare RecyclerView holder for custom map rows; MultiTypeAdapter finds its child views by ID at
 * every bind.
 */
package com.talletec.gfx;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CustomMapHolder extends RecyclerView.ViewHolder {
    
    public CustomMapHolder(View v) {
        super(v);
    }

}
