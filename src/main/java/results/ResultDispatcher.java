package results;

import java.io.Serializable;

/**
 * Hands a progress value and its payload to the callback that waits for them.
 */
public final class ResultDispatcher {
    /**
     * Null until a callback is assigned; assigning again replaces the previous one.
     */
    public Callback callback;

    public interface Callback {
        void onResult(int progress, Serializable payload);
    }
}
