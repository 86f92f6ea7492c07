package storage;

import androidx.datastore.core.okio.OkioReadScope;
import androidx.datastore.core.okio.OkioStorageConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LockContinuation extends ContinuationImpl {
  public OkioReadScope storage;
  public OkioStorageConnection owner;
  public final OkioStorageConnection host;
  public Object data;
  public int state;
  public boolean locked;

  public LockContinuation(OkioStorageConnection host, ContinuationImpl completion) {
    super(completion);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.data = outcome;
    // Stores the outcome and sets state's top bit, then calls readScope again with this
    // continuation.
    this.state |= Integer.MIN_VALUE;
    return this.host.readScope(null, this);
  }
}
