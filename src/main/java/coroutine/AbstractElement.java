/*
 * Base for a context element that is itself a one-element context, found and removed by its own
 * key.
 */
package coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractElement implements CoroutineElement {
  public final ContextKey key;

  public AbstractElement(ContextKey key) {
    this.key = key;
  }

  @Override
  public CoroutineElement get(ContextKey key) {
    // Keys are compared by identity, so only the same key instance matches.
    return this.key == key ? this : null;
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // For a non-empty argument, the argument's elements are folded onto this one with
    // CONTEXT_MERGE. An argument element with the same key therefore replaces this element.
    return context == EmptyContext.INSTANCE ? this : (CoroutineContext) context.fold(this, FoldOperation.CONTEXT_MERGE);
  }

  @Override
  public final ContextKey getKey() {
    return this.key;
  }

  @Override
  public final Object fold(Object acc, Function2 operation) {
    return operation.invoke(acc, this);
  }

  @Override
  public CoroutineContext minusKey(ContextKey key) {
    return this.key == key ? EmptyContext.INSTANCE : this;
  }
}
