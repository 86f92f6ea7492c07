package storage;

import androidx.datastore.core.okio.OkioReadScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.BufferedSource;

public final class ProcessContinuation extends ContinuationImpl {
  public final OkioReadScope storage;
  public Object result;
  public BufferedSource state;
  public Object suspendResult;
  public int label;

  public ProcessContinuation(OkioReadScope storage, ContinuationImpl completion) {
    super(completion);
    this.storage = storage;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.suspendResult = outcome;
    // Sets the top bit of label and keeps the other bits, then re-enters readData with this same
    // continuation.
    this.label |= Integer.MIN_VALUE;
    return this.storage.readData(this);
  }
}
