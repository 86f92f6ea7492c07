package j1;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

// Adapts com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks: d() is onDecodeComplete,
// j() onObtainBounds.
public interface p_2 extends Downsampler.DecodeCallbacks {
    void d(Bitmap bitmap, d1.b_2 pool);

    void j();

    @Override
    default void onObtainBounds() {
        j();
    }

    @Override
    default void onDecodeComplete(BitmapPool pool, Bitmap bitmap) {
        d(bitmap, d1.b_2.of(pool));
    }
}
