package app.provision;

// Adapts javax.inject.Provider under the name the code uses.
public interface ValueSource extends javax.inject.Provider {
}
