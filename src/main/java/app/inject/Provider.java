package app.inject;

// Adapts com.google.firebase.inject.Provider: get() gives the value.
public interface Provider extends com.google.firebase.inject.Provider {
}
