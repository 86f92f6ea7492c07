package app.encoding;

/**
 * Writes an object as JSON.
 */
public interface JsonSerializer {
    String serialize(Object value);
}
