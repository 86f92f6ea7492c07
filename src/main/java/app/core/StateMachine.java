package app.core;

import app.coroutine.State;

/**
 * Reads and moves on the state of the holder's state machine.
 */
public interface StateMachine {
    State getState();

    /**
     * Takes the next state. getState() then gives whatever the implementer chose to keep.
     */
    void updateState(State newState);
}
