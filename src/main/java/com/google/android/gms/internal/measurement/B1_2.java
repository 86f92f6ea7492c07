package com.google.android.gms.internal.measurement;

import codec.DecodeCursor;

import java.nio.charset.StandardCharsets;

/**
 * Field readers of the .mlbytes format. A number is an unsigned varint: seven bits a byte, low
 * bits first, the high bit set on every byte but the last. A string is its UTF-8 byte length as a
 * number, then the bytes. Reading past the end throws.
 */
public abstract class B1_2 {
    public static int e(byte[] data, DecodeCursor cursor) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = data[cursor.position++];
            value |= (b & 0x7f) << shift;
            if (b >= 0) {
                return value;
            }
        }
    }

    public static String f(byte[] data, DecodeCursor cursor) {
        int length = e(data, cursor);
        String string = new String(data, cursor.position, length, StandardCharsets.UTF_8);
        cursor.position += length;
        return string;
    }
}
