package storage;

import androidx.datastore.core.okio.OkioReadScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.BufferedSource;

/**
 * State of one suspended OkioReadScope.readData call. The fields keep the open source and the step
 * reached across a suspension.
 */
public final class ReadDataContinuation extends ContinuationImpl {
  public final OkioReadScope scope;
  public Object result;
  public BufferedSource source;
  public Object suspendResult;
  public int label;

  public ReadDataContinuation(OkioReadScope scope, ContinuationImpl completion) {
    super(completion);
    this.scope = scope;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    // Keeps the value the awaited step produced for readData to pick up.
    this.suspendResult = outcome;
    // Sets the top bit of label and keeps the other bits, then re-enters readData with this same
    // continuation.
    this.label |= Integer.MIN_VALUE;
    return this.scope.readData(this);
  }
}
