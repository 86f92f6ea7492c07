package app.loaders;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

// Adapts com.bumptech.glide.load.model.MultiModelLoaderFactory: the factory loaders are built with.
public final class Options {
    public final MultiModelLoaderFactory factory;

    public Options(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }
}
