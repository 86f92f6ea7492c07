package coroutine;

import functions.TwoArgFunction;
import jvmsupport.NullChecks;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
  /**
   * Shared singleton. AbstractElement and FoldOperation test for emptiness by identity against
   * INSTANCE.
   */
  public static final EmptyContext INSTANCE = new EmptyContext();

  /**
   * nothing to remove, so the context stays as it is
   * @param key any key
   */
  @Override
  public final CoroutineContext get(ContextKey key) {
    // A null key throws, even though the key is otherwise ignored.
    NullChecks.checkParameter(key, "key");

    return this;
  }

  /**
   * @param context right context
   * @return right context
   */
  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    NullChecks.checkParameter(context, "context");

    return context;
  }

  @Override
  public final int hashCode() {
    // The hash is constant. equals is inherited identity, so two separate EmptyContext objects
    // compare unequal.
    return 0;
  }

  /**
   * empty context has no elements
   * @param initial is returned unchanged
   * @param operation is never applied
   */
  @Override
  public final Object fold(Object initial, TwoArgFunction operation) {
    return initial;
  }

  /**
   * @param key doesn't have any member at all
   * @return null lookup failed
   */
  @Override
  public final CoroutineElement minusKey(ContextKey key) {
    NullChecks.checkParameter(key, "key");

    return null;
  }

  @Override
  public final String toString() {
    return "EmptyCoroutineContext";
  }

}
