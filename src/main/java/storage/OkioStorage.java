package storage;

import androidx.datastore.core.InterProcessCoordinator;
import androidx.datastore.core.Storage;
import androidx.datastore.core.StorageConnection;
import androidx.datastore.core.okio.OkioSerializer;
import androidx.datastore.core.okio.OkioStorageConnection;
import androidx.datastore.core.okio.Synchronizer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import okio.FileSystem;
import okio.Path;

import java.util.LinkedHashSet;

public final class OkioStorage implements Storage {
    public final FileSystem fileSystem;
    public final Function2 pathFactory;
    public final Function0 producePath;
    public final OkioSerializer serializer;
    public final Lazy lazyValue;

    /**
     * Static, so it is shared by every OkioStorage. A path is added to it and removed from it under LOCK.
     */
    public static final LinkedHashSet LOCKED_PATHS = new LinkedHashSet();
    public static final Synchronizer LOCK = new Synchronizer();

    public OkioStorage(
            FileSystem fileSystem, OkioSerializer serializer, Function0 producePath
    ) {
        PathFactory factory = PathFactory.INSTANCE;

        Intrinsics.checkNotNullParameter(fileSystem, "fileSystem");
        this.fileSystem = fileSystem;
        this.pathFactory = factory;
        this.serializer = serializer;
        this.producePath = producePath;
        StorageAction action = new StorageAction(this, 0);
        // The absolute-path check runs on the first lazyValue read, not during construction.
        this.lazyValue = LazyKt.lazy(action);
    }

    /**
     * Opens the one active connection to this storage's file. A second one is refused until the
     * first is closed, which releases the path (StorageAction kind 1).
     */
    @Override
    public StorageConnection createConnection() {
        Path path = (Path) lazyValue.getValue();
        synchronized (LOCK) {
            if (!LOCKED_PATHS.add(path.toString())) {
                throw new IllegalStateException("There are multiple DataStores active for the same file: " + path
                        + ". Keep one DataStore for a file, or close the other one first.");
            }
        }
        return new OkioStorageConnection(fileSystem, path, serializer,
                (InterProcessCoordinator) pathFactory.invoke(path, fileSystem), new StorageAction(this, 1));
    }
}
