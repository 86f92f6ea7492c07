package app.loaders;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.UnitModelLoader;

// Adapts com.bumptech.glide.load.model.UnitModelLoader: INSTANCE loads a model as itself.
public final class Defaults implements ModelLoader {
    public static final Defaults INSTANCE = new Defaults();

    private Defaults() {
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, com.bumptech.glide.load.Options options) {
        return UnitModelLoader.getInstance().buildLoadData(model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return UnitModelLoader.getInstance().handles(model);
    }
}
