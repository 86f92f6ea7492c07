package Y4;

import kotlin.coroutines.Continuation;

// Adapts kotlin.coroutines.Continuation under the name the code uses.
public interface c_2 extends Continuation {
    static c_2 of(Continuation continuation) {
        if (continuation instanceof c_2) {
            return (c_2) continuation;
        }
        return new c_2() {
            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
