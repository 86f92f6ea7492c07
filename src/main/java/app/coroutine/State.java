package app.coroutine;

/**
 * A state of the holder's state machine. Only active states rank by priority.
 */
public abstract class State {
    /**
     * Set once at construction. Every non-active state passes 0.
     */
    public final int priority;

    protected State(int priority) {
        this.priority = priority;
    }
}
