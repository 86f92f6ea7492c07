package com.bumptech.glide.manager;

import android.content.Context;

/**
 * Glide's watch of the app as a whole, kept on the application context so it never holds an
 * activity.
 */
public final class o_2 {
    public final Context context;

    public o_2(Context context) {
        this.context = context.getApplicationContext();
    }
}
