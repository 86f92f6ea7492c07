/*
 * Builds one Firebase JSON data encoder from the given encoder maps and settings, and encodes
 * objects into a single writer. write() can be called repeatedly on the same writer; finish() only
 * flushes it and leaves closing to the writer's owner.
 */
package app.encoding;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/**
 * Firebase's JSON encoder (built with JsonDataEncoderBuilder) over one writer: write() encodes an
 * object as JSON into output; finish() ends the document.
 */
public final class ObjectWriter {
    public final Writer output;
    private final DataEncoder encoder;

    public ObjectWriter(Writer output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallback, boolean ignoreNullValues) {
        this.output = output;
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder();
        // Every object encoder is registered on the builder before any value encoder.
        for (Map.Entry<Class, ObjectEncoder> entry : ((Map<Class, ObjectEncoder>) objectEncoders).entrySet()) {
            builder.registerEncoder(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Class, ValueEncoder> entry : ((Map<Class, ValueEncoder>) valueEncoders).entrySet()) {
            builder.registerEncoder(entry.getKey(), entry.getValue());
        }
        // With no fallback given, the builder keeps its own default for unregistered classes.
        if (fallback != null) {
            builder.registerFallbackEncoder(fallback);
        }
        this.encoder = builder.ignoreNullValues(ignoreNullValues).build();
    }

    public void write(Object value) throws IOException {
        // Does not flush, so output may stay buffered until finish().
        encoder.encode(value, output);
    }

    public void finish() throws IOException {
        output.flush();
    }
}
