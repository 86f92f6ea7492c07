package app.inject;

// Adapts com.google.firebase.inject.Deferred.DeferredHandler: handle is whenAvailable.
public interface Deferred extends com.google.firebase.inject.Deferred.DeferredHandler {
    void whenAvailable(Provider provider);

    @Override
    default void handle(com.google.firebase.inject.Provider provider) {
        whenAvailable(provider::get);
    }
}
