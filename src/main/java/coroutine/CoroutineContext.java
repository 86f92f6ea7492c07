package coroutine;

import kotlin.jvm.functions.Function2;

/**
 * An indexed set of elements: get looks one up by its key and minusKey removes it.
 */
public interface CoroutineContext {

  // accumulate, apply f to each element in sequence starting with initial
  Object fold(Object initial, Function2 f);

  // the element with the given key, or null
  CoroutineElement get(ContextKey k);

  // add left and then right
  CoroutineContext plus(CoroutineContext that);

  // remove the element with the given key if it exists
  CoroutineContext minusKey(ContextKey k);
}
