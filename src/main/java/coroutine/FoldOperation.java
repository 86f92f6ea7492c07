/*
 * Two fold callbacks over context elements, chosen by mode. STRING_JOIN builds comma-separated
 * text of the elements, and CONTEXT_MERGE adds one element to a context. Each callback takes the
 * accumulator first and the element second, in the order fold passes them.
 */
package coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FoldOperation extends Lambda implements Function2 {
  /**
   * Both instances declare arity 2 to Lambda, matching the two arguments of invoke.
   */
  public static final FoldOperation STRING_JOIN = new FoldOperation(2, 0);
  public static final FoldOperation CONTEXT_MERGE = new FoldOperation(2, 1);

  public final int mode;

  public FoldOperation(int arity, int mode) {
    super(arity);
    this.mode = mode;
  }

  @Override
  public final Object invoke(Object acc, Object element) {
    switch (mode) {
      case 0: {
        String joined = (String) acc;
        CoroutineElement added = (CoroutineElement) element;
        Intrinsics.checkNotNullParameter(joined, "acc");
        Intrinsics.checkNotNullParameter(added, "element");

        // Joining starts from an empty string, so "" plus A gives "A", and "A" plus B gives "A,
        // B".
        return joined.length() == 0 ? added.toString() : joined + ", " + added;
      }
      default: {
        CoroutineContext context = (CoroutineContext) acc;
        CoroutineElement added = (CoroutineElement) element;
        CoroutineContext result = added;
        Intrinsics.checkNotNullParameter(context, "acc");
        Intrinsics.checkNotNullParameter(result, "element");
        ContextKey key = added.getKey();
        // Removing any existing element with the same key lets the added element replace it rather
        // than sit beside it.
        CoroutineContext remaining = context.minusKey(key);
        EmptyContext empty = EmptyContext.INSTANCE;
        // When nothing else remains, the result is the added element alone.
        if (remaining != empty) {
          // the element found under ElementKey.KEY is always kept last
          ElementKey elementKey = ElementKey.KEY;
          // The element under that key must be a KeyedElement, or this cast throws
          // ClassCastException.
          KeyedElement keyed = (KeyedElement) remaining.get(elementKey);
          if (keyed == null) {
            result = new JoinedContext(remaining, added);
          } else {
            CoroutineContext rest = remaining.minusKey(elementKey);
            if (rest == empty) {
              result = new JoinedContext(result, keyed);
            } else {
              // Example: remaining holds X and K, with K under ElementKey.KEY, and the added
              // element is A. Then rest is X, and the result is Joined(Joined(X, A), K).
              result = new JoinedContext(new JoinedContext(rest, added), keyed);
            }
          }
        }
        return result;
      }
    }
  }
}
