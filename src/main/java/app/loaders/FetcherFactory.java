package app.loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.UriLoader;

// Adapts com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory: createFetcher() is build().
public interface FetcherFactory extends UriLoader.LocalUriFetcherFactory {
    com.bumptech.glide.load.data.e_2 createFetcher(Uri uri);

    @Override
    default DataFetcher build(Uri uri) {
        return createFetcher(uri);
    }
}
