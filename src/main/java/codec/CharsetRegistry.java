/*
 * Builds, once at class load, a read-only map of the six charsets that every Java platform must
 * support (ISO-8859-1, US-ASCII, UTF-16, UTF-16BE, UTF-16LE, UTF-8), keyed by canonical name.
 * DEFAULT is fixed at 0.
 */
package codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class CharsetRegistry {
    public static final int DEFAULT;
    public static final SortedMap<String, Charset> STANDARD_CHARSETS;

    static {
        DEFAULT = 0;
        // The case-insensitive ordering lets a lookup such as "utf-8" find the "UTF-8" entry, and
        // it sorts the keys by name ignoring case.
        SortedMap<String, Charset> requiredCharsets = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final var iso88591 = StandardCharsets.ISO_8859_1;
        requiredCharsets.put(iso88591.name(), iso88591);
        final var ascii = StandardCharsets.US_ASCII;
        requiredCharsets.put(ascii.name(), ascii);
        final var utf16 = StandardCharsets.UTF_16;
        requiredCharsets.put(utf16.name(), utf16);
        final var utf16BigEndian = StandardCharsets.UTF_16BE;
        requiredCharsets.put(utf16BigEndian.name(), utf16BigEndian);
        final var utf16LittleEndian = StandardCharsets.UTF_16LE;
        requiredCharsets.put(utf16LittleEndian.name(), utf16LittleEndian);
        final var utf8 = StandardCharsets.UTF_8;
        requiredCharsets.put(utf8.name(), utf8);
        // The unmodifiable view makes put and remove through STANDARD_CHARSETS throw.
        STANDARD_CHARSETS = Collections.unmodifiableSortedMap(requiredCharsets);
    }

}
