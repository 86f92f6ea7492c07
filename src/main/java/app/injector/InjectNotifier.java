/*
 * Runnable that delivers an InjectResult from an InjectObserver to the owning Injector's listener.
 * Kind 0 passes the result through unchanged. Any other kind first records to the event log and,
 * on failure, attaches a start_failed InjectException before delivery.
 */
package app.injector;

import com.elfilibustero.injector.R;
import com.elfilibustero.injector.exceptions.InjectException;

import model.InjectResult;
import observer.InjectObserver;

public final class InjectNotifier implements Runnable {
  public final int kind;
  public final InjectObserver owner;
  public final InjectResult result;

  public InjectNotifier(InjectObserver owner, InjectResult result, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      {
        // owner.target is cast to Injector. The listener may be unset, so delivery is skipped when
        // it is null.
        InjectListener callback = ((Injector) owner.target).listener;
        if (callback != null) {
          callback.onComplete(result);
        }
      }
      break;
      default:
      {
        InjectObserver owner = this.owner;
        InjectResult installResult = result;
        // A failed result has its error replaced, so the listener sees the start_failed message
        // rather than any earlier error.
        if (installResult.success) {
          ((Injector) owner.target).cache.record();
        } else {
          ((Injector) owner.target).cache.record();
          String errorMsg = ((Injector) owner.target).context.getString(R.string.start_failed);
          installResult.error = new InjectException(errorMsg);
        }
        InjectListener callback = ((Injector) owner.target).listener;
        if (callback != null) {
          callback.onComplete(installResult);
        }
      }
    }
  }
}
