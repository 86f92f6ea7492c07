/*
 * A context entry that is its own context and reports its key.
 */
package coroutine;

public interface CoroutineElement extends CoroutineContext {
  ContextKey getKey();
}
