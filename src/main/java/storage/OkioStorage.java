package storage;

import fileio.FileSystemRef;
import functions.TwoArgFunction;
import jvmsupport.NullChecks;
import producers.PathProducer;
import report.ErrorReport;
import runtime.LazyValue;

import java.util.LinkedHashSet;

public final class OkioStorage {
	public final FileSystemRef fileSystem;
	public final TwoArgFunction pathFactory;
	public final PathProducer serializer;
	public final LazyValue lazyValue;

  /**
   * Static, so it is shared by every OkioStorage. A path is removed from it under LOCK.
   */
  public static final LinkedHashSet LOCKED_PATHS = new LinkedHashSet();
  public static final ErrorReport LOCK = new ErrorReport(14);

  public OkioStorage(
    FileSystemRef fileSystem, PathProducer serializer
  ) {
	  PathFactory factory = PathFactory.INSTANCE;

    NullChecks.checkParameter(fileSystem, "fileSystem");
    this.fileSystem = fileSystem;
		this.pathFactory = factory;
		this.serializer = serializer;
    StorageAction action = new StorageAction(this, 0);
		// The absolute-path check runs on the first lazyValue read, not during construction.
		this.lazyValue = new LazyValue(action);
	}

}
