/*
 * Supplies OkHttp's platform hooks for ALPN through the TLS protocol APIs that SSLSocket and
 * SSLParameters gained in Java 9. configureTlsExtensions writes the protocol names a connection
 * offers into the socket's SSL parameters, and getSelectedProtocol reads back the one the
 * handshake chose. A static block decides once, at class load, whether the running JVM is Java 9
 * or newer. It first checks the java.specification.version property and, when that isn't a plain
 * integer, checks whether SSLSocket has getApplicationProtocol.
 */
package app.compat2;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

public final class Java9TlsPlatform extends Platform {
    /**
     * Set once by the static block: true unless the parsed version is below 9 or, when no version
     * parses, getApplicationProtocol is missing.
     */
    public static final boolean JDK9_OR_NEWER;

    /**
     * Offers the protocols by name, so HTTP_2 and HTTP_1_1 become h2 and http/1.1. The parameters
     * are read as a copy, changed and then set back, because changes to the copy alone don't reach
     * the socket.
     */
    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SSLParameters sslParameters = socket.getSSLParameters();
        List<Protocol> alpnProtocols = new ArrayList<>();
        for (Object protocol : protocols) {
            // HTTP/1.0 is not offered over ALPN
            if ((Protocol) protocol != Protocol.HTTP_1_0) {
                alpnProtocols.add((Protocol) protocol);
            }
        }
        // For a collection this is simply its size; the 10 applies only to a non-collection.
        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(alpnProtocols, 10);
        List protocolNames = new ArrayList(collectionSizeOrDefault);
        for (Protocol protocol : alpnProtocols) {
            protocolNames.add(protocol.toString());
        }
        Object[] array = protocolNames.toArray(new String[0]);
        sslParameters.setApplicationProtocols((String[]) array);
        socket.setSSLParameters(sslParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        String selected;
        try {
            String applicationProtocol = socket.getApplicationProtocol();
            if (applicationProtocol == null || applicationProtocol.equals("")) {
                selected = null;
            } else {
                selected = applicationProtocol;
            }
            return selected;
        } catch (UnsupportedOperationException ignored) {
            return null;
        }
    }

    static {
        Integer version = null;
        boolean isJdk9 = true;

        String property = System.getProperty("java.specification.version");
        // Parses the specification version as a decimal integer; stays null when it is not one
        parse:
        {
            if (property != null) {
                CharsKt.checkRadix(10);
                int length = property.length();
                if (length != 0) {
                    char firstChar = property.charAt(0);
                    int limit = -Integer.MAX_VALUE;
                    int index;
                    boolean negative;
                    // A first character below '0' may only be a sign, and only when more
                    // characters follow; '-' widens the limit to Integer.MIN_VALUE.
                    if (Intrinsics.compare(firstChar, '0') < 0) {
                        if (length == 1) {
                            break parse;
                        }
                        if (firstChar == '-') {
                            limit = Integer.MIN_VALUE;
                            negative = true;
                        } else if (firstChar == '+') {
                            negative = false;
                        } else {
                            break parse;
                        }
                        index = 1;
                    } else {
                        index = 0;
                        negative = false;
                    }
                    // Digits are accumulated as a negative number to cover Integer.MIN_VALUE
                    int result = 0;
                    // A coarse bound is checked first; once result falls below it, the bound is
                    // replaced by the exact limit / 10, and falling below that too means the next
                    // multiplication would overflow.
                    int limitBeforeMul = -59652323;
                    while (true) {
                        if (index >= length) {
                            version = negative ? Integer.valueOf(result) : Integer.valueOf(-result);
                            break;
                        }
                        int digit = Character.digit(property.charAt(index), 10);
                        // Any non-digit ends parsing with version left null, so 1.8 stops at the
                        // dot, while 11 parses as -1, then -11, and is returned as 11.
                        if (digit < 0) {
                            break;
                        }
                        if (result < limitBeforeMul) {
                            if (limitBeforeMul != -59652323) {
                                break;
                            }
                            limitBeforeMul = limit / 10;
                            if (result < limitBeforeMul) {
                                break;
                            }
                        }
                        int multiplied = result * 10;
                        // Overflow check: the new value must still be at or above limit once digit
                        // is subtracted.
                        if (multiplied < limit + digit) {
                            break;
                        }
                        result = multiplied - digit;
                        index++;
                    }
                }
            }
        }
        if (version != null) {
            if (version.intValue() < 9) {
                isJdk9 = false;
            }
        } else {
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
            } catch (NoSuchMethodException ignored) {
                isJdk9 = false;
            }
        }
        JDK9_OR_NEWER = isJdk9;
    }

    public Java9TlsPlatform() {
        super();
    }
}
