package storage;

import androidx.datastore.core.okio.OkioStorageConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.Path;

public final class ReadContinuation extends ContinuationImpl {
  public OkioStorageConnection owner;
  public Path path;
  public Object extra;
  public int state;
  public final OkioStorageConnection host;
  public Object result;
  public Object value;

  public ReadContinuation(OkioStorageConnection host, ContinuationImpl completion) {
    super(completion);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    // Stores the outcome and sets state's top bit, then calls writeScope again with this
    // continuation.
    this.state |= Integer.MIN_VALUE;
    return this.host.writeScope(null, this);
  }
}
