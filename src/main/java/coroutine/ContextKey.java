package coroutine;

/**
 * The key that a context finds and removes its elements by.
 */
public interface ContextKey {
}
