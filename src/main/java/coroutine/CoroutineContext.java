package coroutine;

import functions.TwoArgFunction;

/**
 * As EmptyContext shows, get removes an element by key and minusKey looks one up.
 */
public interface CoroutineContext {

  // accumulate, apply f to each element in sequence starting with initial
  Object fold(Object initial, TwoArgFunction f);

  // remove the element with the given key if it exists
  CoroutineContext get(ContextKey k);

  // add left and then right
  CoroutineContext plus(CoroutineContext that);

  // the element with the given key, or null
  CoroutineElement minusKey(ContextKey k);
}
