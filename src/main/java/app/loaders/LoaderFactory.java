package app.loaders;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

// Adapts com.bumptech.glide.load.model.ModelLoaderFactory: create() is build(); nothing to tear down.
public interface LoaderFactory extends ModelLoaderFactory {
    Loader create(Options options);

    @Override
    default ModelLoader build(MultiModelLoaderFactory factory) {
        return create(new Options(factory));
    }

    @Override
    default void teardown() {
    }
}
