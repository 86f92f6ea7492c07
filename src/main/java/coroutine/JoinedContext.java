/*
 * Stores a context as a left-leaning chain: left holds everything added earlier and element holds
 * the newest entry. fold visits elements oldest first, get searches newest first, and minusKey
 * rebuilds only the part of the chain above the removed element.
 */
package coroutine;

import kotlin.jvm.functions.Function2;

/**
 * A context of more than one element: the left context, then element, which was added last.
 */
public final class JoinedContext implements CoroutineContext {
  public final CoroutineContext left;
  public final CoroutineElement element;

  public JoinedContext(CoroutineContext left, CoroutineElement element) {
    this.left = left;
    this.element = element;
  }

  @Override
  public Object fold(Object initial, Function2 operation) {
    // Folding left first gives oldest-to-newest order; with left A and element B, the result is
    // op(op(initial, A), B).
    return operation.invoke(left.fold(initial, operation), element);
  }

  @Override
  public CoroutineElement get(ContextKey key) {
    // Searching newest first lets a later element with the same key shadow an earlier one.
    CoroutineElement found = element.get(key);
    return found != null ? found : left.get(key);
  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    return context == EmptyContext.INSTANCE ? this : (CoroutineContext) context.fold(this, FoldOperation.CONTEXT_MERGE);
  }

  @Override
  public CoroutineContext minusKey(ContextKey key) {
    if (element.get(key) != null) {
      return left;
    }
    CoroutineContext newLeft = left.minusKey(key);
    // Returning this when nothing below changed avoids allocating a new chain.
    if (newLeft == left) {
      return this;
    }
    // If only element would remain, the chain collapses to that bare element instead of a
    // JoinedContext with an empty left.
    return newLeft == EmptyContext.INSTANCE ? element : new JoinedContext(newLeft, element);
  }

  @Override
  public String toString() {
    return "[" + fold("", FoldOperation.STRING_JOIN) + "]";
  }
}
