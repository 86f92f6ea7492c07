/*
 * Callback that gives its coroutine context and receives a resumed result.
 */
package coroutine;

public interface Continuation {
  CoroutineContext getContext();

  void resumeWith(Object result);
}
