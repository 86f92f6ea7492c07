package app.loaders;

import android.content.res.Resources;

import com.bumptech.glide.load.model.ModelLoader;

// Adapts com.bumptech.glide.load.model.ResourceLoader: resource ids loaded through their uri.
public final class ResourceLoader extends com.bumptech.glide.load.model.ResourceLoader implements Loader {
    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        super(resources, uriLoader);
    }
}
