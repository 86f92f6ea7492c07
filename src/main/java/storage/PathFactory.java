package storage;

import coordination.PathCoordinator;
import fileio.FileSystemBase;
import fileio.FsPath;
import functions.TwoArgFunction;
import jvmsupport.LambdaBase;
import jvmsupport.NullChecks;
import report.ErrorReport;

public final class PathFactory extends LambdaBase implements TwoArgFunction {
  public static final PathFactory INSTANCE = new PathFactory(2);

  public PathFactory(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object first, Object second) {
    FsPath path = (FsPath) first;
    FileSystemBase fileSystem = (FileSystemBase) second;

    NullChecks.checkParameter(path, "path");
    NullChecks.checkParameter(fileSystem, "<anonymous parameter 1>");

    // The coordinator is keyed by the UTF-8 text that ErrorReport.toPath returns. The file system
    // argument is only null-checked.
    String normalized = ErrorReport.toPath(path.bytes.utf8(), true).bytes.utf8();
    return new PathCoordinator(normalized);
  }
}
