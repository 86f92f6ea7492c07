package storage;

import androidx.datastore.core.okio.OkioWriteScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.BufferedSink;
import okio.FileHandle;

/**
 * State of one suspended OkioWriteScope.writeData call. Resumption passes null as the first
 * argument, so both file handles and the sink are kept here.
 */
public final class WriteDataContinuation extends ContinuationImpl {
  public FileHandle second;
  public BufferedSink sink;
  public FileHandle first;
  public Object result;
  public int label;
  public final OkioWriteScope host;

  public WriteDataContinuation(OkioWriteScope host, ContinuationImpl completion) {
    super(completion);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    // Stores the outcome and sets label's top bit, then calls writeData again with this
    // continuation.
    this.label |= Integer.MIN_VALUE;
    return this.host.writeData(null, this);
  }
}
