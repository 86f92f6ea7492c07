package app.components;

import com.google.firebase.inject.Provider;

// Adapts com.google.firebase.components.Lazy: the provider's value, made on first use.
public class Lazy extends com.google.firebase.components.Lazy {
    public Lazy(Provider provider) {
        super(provider);
    }
}
