package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.Map;

/**
 * How Firebase's JSON encoder writes: the object encoders by class, the value encoders by class,
 * the encoder of any other object, and whether null values are left out.
 */
public final class WriterOptions {
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * When true, null values are left out of the written JSON.
     */
    public final boolean ignoreNullValues;

    /**
     * The maps are kept by reference. A change made to them before an ObjectWriter is built shows
     * up in that writer.
     */
    public WriterOptions(Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }
}
