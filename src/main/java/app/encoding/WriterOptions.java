package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.Map;

/**
 * How Firebase's JSON encoder writes: the object encoders by class (indent), the value encoders by
 * class (newline), the encoder of any other object (separator), and whether null values are left
 * out (lenient).
 */
public final class WriterOptions {
    public final Map indent;
    public final Map newline;
    public final ObjectEncoder separator;
    public final boolean lenient;

    public WriterOptions(Map objectEncoders, Map valueEncoders, ObjectEncoder fallback, boolean ignoreNullValues) {
        this.indent = objectEncoders;
        this.newline = valueEncoders;
        this.separator = fallback;
        this.lenient = ignoreNullValues;
    }
}
