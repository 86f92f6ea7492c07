/*
 * Picks a TLS helper for Android sockets from a fixed, ordered list of socket adapters, built once
 * in the constructor and kept only if each adapter reports itself supported.
 * configureTlsExtensions and getSelectedProtocol both hand the socket to the first adapter in that
 * list whose matchesSocket accepts it, so list order decides which adapter wins. Certificate chain
 * cleaning wraps the trust manager in Android's X509TrustManagerExtensions when that wrapper can
 * be built, and otherwise falls back to the superclass default. Cleartext checks are answered by
 * the platform's network security policy.
 */
package app.compat2;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;

import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.CertificateChainCleaner;

public final class AndroidPlatform extends Platform {
    /**
     * True only on Android at API 29 or higher. The constructor uses the same test to decide
     * whether to add the Android 10 socket adapter.
     */
    public static final boolean platformSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Set only in the constructor; its order is the precedence order used by both first-match
     * lookups below.
     */
    public final ArrayList providers;

    public AndroidPlatform() {
        super();
        SocketAdapter first;
        // Off Android or below API 29 this stays null, so the list holds only the three deferred
        // adapters; for example, on API 28 at most three candidates are tested.
        if (Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            first = new Android10SocketAdapter();
        } else {
            first = null;
        }

        // listOfNotNull drops a null first entry, and the array order here sets the order in which
        // adapters are tested.
        List candidates = CollectionsKt.listOfNotNull(new SocketAdapter[]{first, new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
        ArrayList supported = new ArrayList();
        Iterator iterator = candidates.iterator();

        // keep only the providers that report themselves as supported
        while (iterator.hasNext()) {
            Object provider = iterator.next();
            // Support is checked once, here, so an adapter that reports false now is never
            // consulted by later calls.
            if (((SocketAdapter)provider).isSupported()) {
                supported.add(provider);
            }
        }

        this.providers = supported;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            // The wrapper's constructor throws IllegalArgumentException when it rejects the given
            // trust manager, which leaves extensions null.
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // falls back to the default cleaner below
        }

        if (extensions != null) {
            cleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
        }

        // cleaner is null only when the wrapper could not be built, and then the superclass
        // cleaner is used.
        return cleaner == null ? super.buildCertificateChainCleaner(trustManager) : cleaner;
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        Iterator iterator = this.providers.iterator();

        Object match;
        while (true) {
            if (iterator.hasNext()) {
                match = iterator.next();
                // The loop stops at the first adapter that accepts the socket, so an earlier
                // adapter shadows any later one that would also match.
                if (!((SocketAdapter)match).matchesSocket(socket)) {
                    continue;
                }
                break;
            }

            match = null;
            break;
        }

        SocketAdapter tlsProvider = (SocketAdapter)match;
        // When no adapter matches, the socket is left untouched and no protocols are set.
        if (tlsProvider != null) {
            tlsProvider.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String hostname) {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        // Uses the same first-match rule as configureTlsExtensions and returns null when no provider
        // matches.
        Iterator iterator = this.providers.iterator();

        Object match;
        while (true) {
            if (iterator.hasNext()) {
                match = iterator.next();
                if (!((SocketAdapter)match).matchesSocket(socket)) {
                    continue;
                }
                break;
            }

            match = null;
            break;
        }

        SocketAdapter tlsProvider = (SocketAdapter)match;
        return tlsProvider != null ? tlsProvider.getSelectedProtocol(socket) : null;
    }
}
