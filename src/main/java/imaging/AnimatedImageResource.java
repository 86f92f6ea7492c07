package imaging;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * Glide resources, chosen by kind. Kind 2 holds an animated image: its size counts two frames of
 * four bytes a pixel, and recycling stops the animation.
 */
public final class AnimatedImageResource implements Resource {
    public final Object value;
    public final int kind;

    public AnimatedImageResource(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Class getResourceClass() {
        // The resource class is Drawable whatever kind is.
        return Drawable.class;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public int getSize() {
        AnimatedImageDrawable drawable = (AnimatedImageDrawable) value;
        // A 100 × 50 image counts 100 × 50 × 4 × 2 = 40000 bytes.
        return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4 * 2;
    }

    @Override
    public void recycle() {
        AnimatedImageDrawable drawable = (AnimatedImageDrawable) value;
        // Stop first, then drop the callbacks, so no further frame is announced.
        drawable.stop();
        drawable.clearAnimationCallbacks();
    }
}
