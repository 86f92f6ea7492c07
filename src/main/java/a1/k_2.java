package a1;

import com.bumptech.glide.load.Options;

// Adapts com.bumptech.glide.load.Options: the options of one load.
public final class k_2 {
    public final Options options;

    public k_2(Options options) {
        this.options = options;
    }
}
