package storage;

import continuations.ContinuationBase;

public final class LockContinuation extends ContinuationBase {
  public StorageProcess storage;
  public StorageSession owner;
  public final StorageSession host;
  public Object data;
  public int state;
  public boolean locked;

  public LockContinuation(StorageSession host, ContinuationBase completion) {
    super(completion);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.data = outcome;
    // Stores the outcome and sets state's top bit, then calls withLock again with this
    // continuation.
    this.state |= Integer.MIN_VALUE;
    return this.host.withLock(null, this);
  }
}
