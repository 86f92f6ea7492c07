package storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okio.Path;

public final class StorageAction extends Lambda implements Function0 {
    public final int kind;
    public final OkioStorage store;

    public StorageAction(OkioStorage store, int kind) {
        super(0);
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (kind) {
            case 0 -> {
                // resolves the produced path, which has to be absolute
                OkioStorage storage = this.store;
                Path path = (Path) storage.producePath.invoke();
                // A path with no root is not absolute. That path is rejected here.
                if (!path.isAbsolute()) {
                    String message = "OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + storage.producePath + ", instead got " + path;
                    throw new IllegalStateException(message);
                }
                result = Path.get(path.toString(), true);
            }
            default -> {
                // releases the path from the set of paths in use
                OkioStorage storage = this.store;
                // LOCKED_PATHS is a plain LinkedHashSet, so the removal is done while holding
                // OkioStorage.LOCK.
                synchronized (OkioStorage.LOCK) {
                    // Reading lazyValue computes the path on first use, so this can also throw the
                    // absolute-path error.
                    String basePath = ((Path) storage.lazyValue.getValue()).toString();
                    OkioStorage.LOCKED_PATHS.remove(basePath);
                }
                result = Unit.INSTANCE;
            }
        }

        return result;
    }
}
