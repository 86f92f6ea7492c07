package com.bumptech.glide;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Glide's request managers under the name the app's lists and sheets call: d(view), or b(context)
 * then d(fragment), gives the requests of that view or fragment; m(uri) starts one.
 */
public final class b_2 {
    public final RequestManager manager;

    private b_2(RequestManager manager) {
        this.manager = manager;
    }

    public static b_2 b(Context context) {
        return new b_2(Glide.with(context));
    }

    public static b_2 d(View view) {
        return new b_2(Glide.with(view));
    }

    public b_2 d(Fragment fragment) {
        return new b_2(Glide.with(fragment));
    }

    public l_2 m(Uri uri) {
        return new l_2(this.manager.load(uri));
    }
}
