package coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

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
  public final CoroutineContext minusKey(ContextKey key) {
    // A null key throws, even though the key is otherwise ignored.
    Intrinsics.checkNotNullParameter(key, "key");

    return this;
  }

  /**
   * @param context right context
   * @return right context
   */
  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    Intrinsics.checkNotNullParameter(context, "context");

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
  public final Object fold(Object initial, Function2 operation) {
    return initial;
  }

  /**
   * @param key doesn't have any member at all
   * @return null lookup failed
   */
  @Override
  public final CoroutineElement get(ContextKey key) {
    Intrinsics.checkNotNullParameter(key, "key");

    return null;
  }

  /** Deserializing gives the singleton back, so identity checks still hold. */
  private Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final String toString() {
    return "EmptyCoroutineContext";
  }

}
