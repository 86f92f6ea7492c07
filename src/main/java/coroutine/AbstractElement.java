package coroutine;

import functions.TwoArgFunction;
import jvmsupport.NullChecks;

public abstract class AbstractElement implements CoroutineElement {
  public final ContextKey key;

  public AbstractElement(ContextKey key) {
    this.key = key;
  }

  @Override
  public CoroutineContext get(ContextKey keyFind) {
    return com.bumptech.glide.d.k(this, keyFind);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    NullChecks.checkParameter(context, "context");
    // Adding the empty context returns this element unchanged. Otherwise the other context is
    // folded starting from this element, using CONTEXT_MERGE.
    return context == EmptyContext.INSTANCE ? this : (CoroutineContext) context.fold(this, FoldOperation.CONTEXT_MERGE);
  }

  @Override
  public final ContextKey getKey() {
    return this.key;
  }

  @Override
  public final Object fold(Object acc, TwoArgFunction operation) {
    // A single element folds exactly once, applying operation to acc and this element.
    return operation.invoke(acc, this);
  }

  @Override
  public CoroutineElement minusKey(ContextKey keyRemove) {
    return com.bumptech.glide.d.h(this, keyRemove);
  }
}
