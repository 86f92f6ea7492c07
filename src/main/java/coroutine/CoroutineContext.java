package coroutine;

import kotlin.jvm.functions.Function2;

/**
 * An indexed set of elements: get looks one up by its key and minusKey removes it.
 */
public interface CoroutineContext {

  // accumulate, apply operation to each element in sequence starting with initial
  Object fold(Object initial, Function2 operation);

  // the element with the given key, or null
  CoroutineElement get(ContextKey key);

  // add left and then right
  CoroutineContext plus(CoroutineContext context);

  // remove the element with the given key if it exists
  CoroutineContext minusKey(ContextKey key);
}
