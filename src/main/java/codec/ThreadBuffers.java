/*
 * Sets up a per-thread byte buffer: each thread that reads THREAD_BUFFER gets its own array from
 * PoolSupplier kind 0.
 */
package codec;

import java.io.File;
import java.util.function.Supplier;

import org.apache.commons.io.StandardLineSeparator;

public abstract class ThreadBuffers {
    public static final ThreadLocal<byte[]> THREAD_BUFFER;

    static {
        Supplier<byte[]> byteBufferSupplier = new PoolSupplier(0);
        Supplier<char[]> charBufferSupplier = new PoolSupplier(1);
        char separator = File.separatorChar;
        System.lineSeparator();
        StandardLineSeparator.LF.getString();
        StandardLineSeparator.CRLF.getString();
        // withInitial runs the supplier lazily, once per thread, on that thread's first get.
        THREAD_BUFFER = ThreadLocal.withInitial(byteBufferSupplier);
        ThreadLocal.withInitial(charBufferSupplier);
    }

}
