package app.internal;

/**
 * A named marker value of kotlinx.coroutines' internals.
 */
public final class Symbol {
    public final String name;

    public Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // For example, the name DONE prints as <DONE>. Markers are told apart by identity, not by
        // name.
        return "<" + name + ">";
    }
}
