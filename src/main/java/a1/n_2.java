package a1;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import java.io.File;

// Adapts com.bumptech.glide.load.ResourceEncoder: r() is encode, e() getEncodeStrategy.
public interface n_2 extends ResourceEncoder {
    boolean r(Object resource, File file, k_2 options);

    c_2 e(k_2 options);

    @Override
    default boolean encode(Object resource, File file, Options options) {
        return r(resource, file, new k_2(options));
    }

    @Override
    default EncodeStrategy getEncodeStrategy(Options options) {
        return e(new k_2(options)).strategy;
    }
}
