package v1;

import java.io.IOException;
import java.io.InputStream;

/**
 * Glide's exception passthrough stream: reads go to the wrapped stream, and the first IOException
 * a read throws is kept in o for the decoder to rethrow later.
 */
public final class e_2 extends InputStream {
    public final InputStream source;
    public IOException o;

    public e_2(InputStream source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        try {
            return source.read();
        } catch (IOException e) {
            o = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return source.read(buffer, offset, length);
        } catch (IOException e) {
            o = e;
            throw e;
        }
    }
}
