package j1;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

// Adapts com.bumptech.glide.load.resource.bitmap.BitmapResource under the name the code uses.
public final class d extends BitmapResource {
    public d(Bitmap bitmap, BitmapPool pool) {
        super(bitmap, pool);
    }
}
