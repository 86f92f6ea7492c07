package storage;

import fileio.FsPath;
import functions.NoArgFunction;
import jvmsupport.LambdaBase;
import pathutil.PathRoots;
import report.ErrorReport;
import runtime.UnitValue;

public final class StorageAction extends LambdaBase implements NoArgFunction {
	public final int kind;
  public final OkioStorage store;

  public StorageAction(OkioStorage store, int kind) {
		super(0);
    this.kind = kind;
    this.store = store;
	}

	@Override
	public final Object invoke() {
		Object obj;
		switch (kind) {
      case 0 -> {
        // resolves the produced path, which has to be absolute
        OkioStorage storage = this.store;
        FsPath path = (FsPath) storage.serializer.invoke();
        // A root length of -1 means the produced path has no root. That path is rejected here.
        if (PathRoots.rootLength(path) == -1) {
          String message = "OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + storage.serializer + ", instead got " + path;
          throw new IllegalStateException(message.toString());
        }
        obj = ErrorReport.toPath(path.bytes.utf8(), true);
      }
      default -> {
        // releases the path from the set of paths in use
        obj = OkioStorage.LOCK;
        OkioStorage storage = this.store;
        // LOCKED_PATHS is a plain LinkedHashSet, so the removal is done while holding
        // OkioStorage.LOCK.
        synchronized (obj) {
          // Reading lazyValue computes the path on first use, so this can also throw the
          // absolute-path error.
          String basePath = ((FsPath) storage.lazyValue.getValue()).bytes.utf8();
          OkioStorage.LOCKED_PATHS.remove(basePath);
        }
        obj = UnitValue.INSTANCE;
      }
    }

		return obj;
	}
}
