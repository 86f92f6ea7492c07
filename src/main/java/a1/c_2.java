package a1;

import com.bumptech.glide.load.EncodeStrategy;

// Adapts com.bumptech.glide.load.EncodeStrategy: TRANSFORMED is the strategy of the same name.
public final class c_2 {
    public static final c_2 TRANSFORMED = new c_2(EncodeStrategy.TRANSFORMED);
    public final EncodeStrategy strategy;

    private c_2(EncodeStrategy strategy) {
        this.strategy = strategy;
    }
}
