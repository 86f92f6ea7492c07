package app.loaders;

import com.bumptech.glide.load.model.UriLoader;

// Adapts com.bumptech.glide.load.model.UriLoader: local uris loaded by the fetchers of a factory.
public final class SpecFactory extends UriLoader implements Loader {
    public SpecFactory(FetcherFactory factory) {
        super(factory);
    }
}
