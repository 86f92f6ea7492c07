package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A Glide image request under the name the app's lists and sheets use: i(id) sets the placeholder,
 * x(view) loads into the view.
 */
public final class l_2 {
    public final RequestBuilder<Drawable> request;

    l_2(RequestBuilder<Drawable> request) {
        this.request = request;
    }

    public l_2 i(int placeholder) {
        return new l_2(this.request.placeholder(placeholder));
    }

    public void x(ImageView view) {
        this.request.into(view);
    }
}
