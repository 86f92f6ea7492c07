package storage;

import continuations.ContinuationBase;
import fileio.FsPath;

public final class ReadContinuation extends ContinuationBase {
  public StorageSession owner;
  public FsPath path;
  public Object extra;
  public int state;
  public final StorageSession host;
  public Object result;
  public Object value;

  public ReadContinuation(StorageSession host, ContinuationBase completion) {
    super(completion);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    // Stores the outcome and sets state's top bit, then calls read again with this continuation.
    this.state |= Integer.MIN_VALUE;
    return this.host.read(null, this);
  }
}
