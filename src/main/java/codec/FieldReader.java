package codec;

import java.nio.charset.StandardCharsets;

/**
 * Field readers of the .mlbytes format. A number is an unsigned varint: seven bits a byte, low
 * bits first, the high bit set on every byte but the last. A string is its UTF-8 byte length as a
 * number, then the bytes. Reading past the end throws.
 */
public final class FieldReader {
    private FieldReader() {
    }

    public static int readNumber(byte[] data, DecodeCursor cursor) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = data[cursor.position++];
            // Example: bytes 0xAC 0x02 give 0x2C + (0x02 << 7) = 300.
            value |= (b & 0x7f) << shift;
            // A clear high bit, a non-negative byte, ends the number.
            if (b >= 0) {
                return value;
            }
        }
    }

    public static String readString(byte[] data, DecodeCursor cursor) {
        int length = readNumber(data, cursor);
        // The length counts bytes, not characters.
        String string = new String(data, cursor.position, length, StandardCharsets.UTF_8);
        cursor.position += length;
        return string;
    }
}
