package com.talletec.gfx;

import android.view.View;

import recycler.RecyclerHolder;

/**
 * Row holder for custom maps; the adapter looks up its views on every bind.
 */
public final class CustomMapHolder extends RecyclerHolder {
    
    public CustomMapHolder(View v) {
        super(v);
    }

}
