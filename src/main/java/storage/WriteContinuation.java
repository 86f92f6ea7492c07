package storage;

import continuations.ContinuationBase;
import fileio.IoHandle;
import fileio.IoLock;

public final class WriteContinuation extends ContinuationBase {
  public IoHandle second;
  public IoLock lock;
  public IoHandle first;
  public Object result;
  public int state;
  public final StorageWriter host;

  public WriteContinuation(StorageWriter host, ContinuationBase completion) {
    super(completion);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    // Stores the outcome and sets state's top bit, then calls write again with this continuation.
    this.state |= Integer.MIN_VALUE;
    return this.host.write(null, this);
  }
}
