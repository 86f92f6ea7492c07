package app.json;

import com.google.gson.JsonParseException;

// Adapts com.google.gson.JsonIOException (final, so this extends its parent JsonParseException): a type
// that Gson can't make instances of.
public final class JsonException extends JsonParseException {
    public JsonException(String message) {
        super(message);
    }
}
