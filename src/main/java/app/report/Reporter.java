package app.report;

/**
 * Writes an object as JSON.
 */
public interface Reporter {
    String serialize(Object value);
}
