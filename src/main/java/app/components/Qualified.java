package app.components;

// Adapts com.google.firebase.components.Qualified: of() is unqualified().
public final class Qualified {
    public final com.google.firebase.components.Qualified qualified;

    private Qualified(com.google.firebase.components.Qualified qualified) {
        this.qualified = qualified;
    }

    public static Qualified of(Class type) {
        return new Qualified(com.google.firebase.components.Qualified.unqualified(type));
    }
}
