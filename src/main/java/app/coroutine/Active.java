package app.coroutine;

/**
 * Running at a priority; only a state of higher priority replaces it.
 */
public final class Active extends State {
    public Active(int priority) {
        // Higher numbers rank higher when one active state is weighed against another.
        super(priority);
    }
}
