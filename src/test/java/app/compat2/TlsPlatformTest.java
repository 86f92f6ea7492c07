/*
 * Checks which TLS platform adapters apply on the plain JVM that Robolectric runs on. The JDK 9
 * ALPN adapter is enabled, and the Android and Conscrypt adapters are not. The test then
 * configures a socket through each adapter and reads back its ALPN settings.
 */
package app.compat2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.cert.X509Certificate;
import java.util.Arrays;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import okhttp3.Protocol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TlsPlatformTest {
    @Test
    public void jvmGetsJdk9AlpnAndNoAndroidOrConscryptAdapter() throws Exception {
        assertTrue(Java9TlsPlatform.JDK9_OR_NEWER);
        assertFalse(AndroidPlatform.platformSupported);
        assertFalse(ConscryptVersion.isConscryptAvailable());
        assertTrue(ConscryptVersion.isConscryptVersionSupported());

        // HTTP/1.0 is not offered over ALPN.
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        Java9TlsPlatform jdk9 = new Java9TlsPlatform();
        // HTTP/1.0 comes first in the list, yet the expected array below keeps only h2 and
        // http/1.1, in the order they were given.
        jdk9.configureTlsExtensions(socket, "example.com", Arrays.asList(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1));
        assertArrayEquals(new String[] {"h2", "http/1.1"}, socket.getSSLParameters().getApplicationProtocols());
        // The socket was never connected, so no handshake has run, nothing was negotiated and the
        // adapter reports null.
        assertNull(jdk9.getSelectedProtocol(socket));

        // The three deferred adapters are kept, but none of them claims a JDK socket.
        AndroidPlatform android = new AndroidPlatform();
        assertEquals(3, android.providers.size());
        SSLSocket jdkSocket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        android.configureTlsExtensions(jdkSocket, "example.com", Arrays.asList(Protocol.HTTP_2));
        // An empty array shows configureTlsExtensions set no ALPN protocols on this socket,
        // because no provider took it.
        assertEquals(0, jdkSocket.getSSLParameters().getApplicationProtocols().length);
        assertNull(android.getSelectedProtocol(jdkSocket));

        // The shared verifier instance returns true for an empty certificate chain and a null
        // third argument.
        assertTrue(ConscryptHostnameVerifierImpl.INSTANCE.verify(new X509Certificate[0], "any.host", null));
    }
}
