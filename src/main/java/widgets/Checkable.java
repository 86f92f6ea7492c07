package widgets;

/**
 * A condition that can be checked at any time.
 */
public interface Checkable {
    /**
     * The answer may differ between calls, so it is asked each time it matters.
     */
    boolean check();
}
