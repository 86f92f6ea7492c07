/*
 * Holds the state of a suspended writeScope call on an OkioStorageConnection. The fields keep
 * values across a suspension, and label records where to resume.
 */
package storage;

import androidx.datastore.core.okio.OkioStorageConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okio.Path;

public final class WriteScopeContinuation extends ContinuationImpl {
  public OkioStorageConnection owner;
  public Path path;
  public Object extra;
  public int label;
  public final OkioStorageConnection host;
  public Object result;
  public Object value;

  public WriteScopeContinuation(OkioStorageConnection host, ContinuationImpl completion) {
    super(completion);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    // Stores the outcome and sets label's top bit, then calls writeScope again with this
    // continuation.
    this.label |= Integer.MIN_VALUE;
    // Hands this same continuation back to writeScope, which returns either its result or a
    // suspension marker.
    return this.host.writeScope(null, this);
  }
}
