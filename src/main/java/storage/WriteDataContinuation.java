package storage;

import androidx.datastore.core.okio.OkioWriteScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.BufferedSink;
import okio.FileHandle;

public final class WriteContinuation extends ContinuationImpl {
  public FileHandle second;
  public BufferedSink lock;
  public FileHandle first;
  public Object result;
  public int state;
  public final OkioWriteScope host;

  public WriteContinuation(OkioWriteScope host, ContinuationImpl completion) {
    super(completion);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    // Stores the outcome and sets state's top bit, then calls writeData again with this
    // continuation.
    this.state |= Integer.MIN_VALUE;
    return this.host.writeData(null, this);
  }
}
