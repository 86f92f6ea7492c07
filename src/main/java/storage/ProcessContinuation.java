package storage;

import continuations.ContinuationBase;
import fileio.IoResource;

public final class ProcessContinuation extends ContinuationBase {
  public final StorageProcess storage;
  public Object result;
  public IoResource state;
  public Object suspendResult;
  public int label;

  public ProcessContinuation(StorageProcess storage, ContinuationBase completion) {
    super(completion);
    this.storage = storage;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.suspendResult = outcome;
    // Sets the top bit of label and keeps the other bits, then re-enters process with this same
    // continuation.
    this.label |= Integer.MIN_VALUE;
    return StorageProcess.process(this.storage, this);
  }
}
