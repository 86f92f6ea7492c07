package coroutine;

import functions.TwoArgFunction;
import jvmsupport.LambdaBase;
import jvmsupport.NullChecks;

public final class FoldOperation extends LambdaBase implements TwoArgFunction {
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
        String acc2 = (String) acc;
        CoroutineElement element2 = (CoroutineElement) element;
        NullChecks.checkParameter(acc2, "acc");
        NullChecks.checkParameter(element2, "element");

        // Joins elements with a comma. For example, "" plus A gives "A", and then adding B gives
        // "A, B".
        return acc2.length() == 0 ? element2.toString() : acc2 + ", " + element2;
      }
      default: {
        CoroutineContext acc2 = (CoroutineContext) acc;
        CoroutineElement element2 = (CoroutineElement) element;
        CoroutineContext result = element2;
        NullChecks.checkParameter(acc2, "acc");
        NullChecks.checkParameter(result, "element");
        // Any element already stored under this key is dropped first, so the new element replaces
        // it instead of appearing twice.
        ContextKey key = element2.getKey();
        CoroutineContext minusKey = acc2.get(key);
        EmptyContext empty = EmptyContext.INSTANCE;
        // If nothing is left after the removal, the element alone is the result.
        if (minusKey != empty) {
          // the element found under ElementKey.KEY is always kept last
          ElementKey elementKey = ElementKey.KEY;
          KeyedElement keyed = (KeyedElement) minusKey.minusKey(elementKey);
          if (keyed == null) {
            result = new JoinedContext(minusKey, element2);
          } else {
            CoroutineContext rest = minusKey.get(elementKey);
            if (rest == empty) {
              result = new JoinedContext(result, keyed);
            } else {
              // The new element goes after the remaining ones, and the ElementKey element wraps
              // the outside.
              result = new JoinedContext(new JoinedContext(rest, element2), keyed);
            }
          }
        }
        return result;
      }
    }
  }
}
