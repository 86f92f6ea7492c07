/*
 * Covers three small helpers: a case-insensitive charset lookup, a per-thread 8192-byte buffer,
 * and PoolSupplier, which picks what it supplies by the int it is built with.
 */
package codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import org.apache.commons.compress.archivers.zip.X7875_NewUnix;
import org.junit.Test;

public class CodecTest {
    @Test
    public void charsetsBuffersAndSuppliers() throws Exception {
        // The lookup ignores case: "utf-8" and "UTF-16le" both find the standard constants.
        assertSame(StandardCharsets.UTF_8, CharsetRegistry.STANDARD_CHARSETS.get("utf-8"));
        assertSame(StandardCharsets.UTF_16LE, CharsetRegistry.STANDARD_CHARSETS.get("UTF-16le"));

        byte[] buffer = ThreadBuffers.THREAD_BUFFER.get();
        assertEquals(8192, buffer.length);
        // The same thread gets back the same array, while a second thread gets a different one, so
        // each buffer is owned by a single thread.
        assertSame(buffer, ThreadBuffers.THREAD_BUFFER.get());
        AtomicReference<byte[]> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(ThreadBuffers.THREAD_BUFFER.get()));
        thread.start();
        thread.join();
        assertNotSame(buffer, other.get());

        // Kind 1 supplies an 8192-char array. Kind 12 supplies an X7875_NewUnix with UID 1000, and
        // it is a fresh object on every get.
        assertEquals(8192, ((char[]) new PoolSupplier(1).get()).length);
        X7875_NewUnix unix = (X7875_NewUnix) new PoolSupplier(12).get();
        assertEquals(1000, unix.getUID());
        assertNotSame(unix, new PoolSupplier(12).get());
    }
}
