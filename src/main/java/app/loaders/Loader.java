package app.loaders;

import com.bumptech.glide.load.model.ModelLoader;

// Adapts com.bumptech.glide.load.model.ModelLoader under the name the code uses.
public interface Loader extends ModelLoader {
}
