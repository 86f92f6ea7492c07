package j1;

import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;

import java.io.File;

// Adapts com.bumptech.glide.load.resource.bitmap.BitmapEncoder: r() is encode.
public final class b_2 extends BitmapEncoder {
    public boolean r(d resource, File file, a1.k_2 options) {
        return encode(resource, file, options.options);
    }
}
