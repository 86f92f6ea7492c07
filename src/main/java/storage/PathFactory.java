/*
 * Function2 that builds a SingleProcessCoordinator for a storage file from its path. OkioStorage
 * calls it for each new connection.
 */
package storage;

import androidx.datastore.core.SingleProcessCoordinator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okio.FileSystem;
import okio.Path;

public final class PathFactory extends Lambda implements Function2 {
  public static final PathFactory INSTANCE = new PathFactory(2);

  public PathFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object first, Object second) {
    Path path = (Path) first;
    FileSystem fileSystem = (FileSystem) second;

    Intrinsics.checkNotNullParameter(path, "path");
    Intrinsics.checkNotNullParameter(fileSystem, "<anonymous parameter 1>");

    // The coordinator is keyed by the normalized path's text. The file system argument is only
    // null-checked.
    String normalized = Path.get(path.toString(), true).toString();
    // Example: "/data/x/../f.pb" becomes "/data/f.pb" before the coordinator is built, so both
    // spellings give the same key.
    return new SingleProcessCoordinator(normalized);
  }
}
