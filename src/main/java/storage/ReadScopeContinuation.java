/*
 * Holds the state of a suspended readScope call on an OkioStorageConnection. The fields keep
 * values across a suspension, and label records where to resume.
 */
package storage;

import androidx.datastore.core.okio.OkioReadScope;
import androidx.datastore.core.okio.OkioStorageConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadScopeContinuation extends ContinuationImpl {
  public OkioReadScope scope;
  public OkioStorageConnection owner;
  public final OkioStorageConnection host;
  public Object result;
  public int label;
  public boolean locked;

  public ReadScopeContinuation(OkioStorageConnection host, ContinuationImpl completion) {
    super(completion);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    // Stores the outcome and sets label's top bit, then calls readScope again with this
    // continuation.
    this.label |= Integer.MIN_VALUE;
    // Hands this same continuation back to readScope, which returns either its result or a
    // suspension marker.
    return this.host.readScope(null, this);
  }
}
