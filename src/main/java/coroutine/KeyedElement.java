package coroutine;

/**
 * The element stored under ElementKey.KEY. When elements are added, FoldOperation keeps it last.
 */
public interface KeyedElement extends CoroutineElement {
}
