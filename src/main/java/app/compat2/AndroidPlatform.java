package app.compat2;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import app.collections.ListUtils;
import app.runtime.RuntimeEnv;
import app.tls.ConscryptProvider;
import app.tls.FallbackProvider;
import app.tls.JdkProvider;
import app.tls.OpenJdkProvider;
import app.tls.PlatformCertCleaner;
import app.tls.ProviderFieldHolder;
import app.tls.TlsProvider;

import com.google.android.gms.internal.measurement.CertificateChainCleaner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends BasePlatform {
    /**
     * True only on Android at API 29 or higher. The constructor uses the same test to decide
     * whether to add the Conscrypt provider.
     */
    public static final boolean platformSupported = RuntimeEnv.isAndroid() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList providers;

    public AndroidPlatform() {
        super(0);
        TlsProvider first;
        if (RuntimeEnv.isAndroid() && Build.VERSION.SDK_INT >= 29) {
            first = new ConscryptProvider();
        } else {
            first = null;
        }

        // The order of this list sets priority, because socket lookups take the first provider
        // that matches. On older platforms the first entry is null, and listOfNotNull drops it.
        ArrayList candidates = ListUtils.listOfNotNull(new TlsProvider[]{first, new JdkProvider(ProviderFieldHolder.factory), new JdkProvider(OpenJdkProvider.factory), new JdkProvider(FallbackProvider.factory)});
        ArrayList supported = new ArrayList();
        Iterator provider = candidates.iterator();

        // keep only the providers that report themselves as supported
        while (provider.hasNext()) {
            Object next = provider.next();
            // The supported set is fixed at construction and never rebuilt.
            if (((TlsProvider)next).isSupported()) {
                supported.add(next);
            }
        }

        this.providers = supported;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        // The platform constructor throws IllegalArgumentException for a trust manager type it
        // does not support. In that case the superclass cleaner is returned instead.
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // falls back to the default cleaner below
        }

        if (extensions != null) {
            cleaner = new PlatformCertCleaner(trustManager, extensions);
        }

        return cleaner == null ? super.buildCertificateChainCleaner(trustManager) : cleaner;
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
        // The first supported provider whose matchesSocket accepts the socket configures it. If
        // none match, the socket is left unchanged.
        Iterator iterator = this.providers.iterator();

        Object match;
        while (true) {
            if (iterator.hasNext()) {
                match = iterator.next();
                if (!((TlsProvider)match).matchesSocket(socket)) {
                    continue;
                }
                break;
            }

            match = null;
            break;
        }

        TlsProvider tlsProvider = (TlsProvider)match;
        if (tlsProvider != null) {
            tlsProvider.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    @Override
    public final boolean isCleartextTrafficPermitted2(String hostname) {
        // Decided per host by the platform network security policy, not by the providers.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        // Uses the same first-match rule as configureTls and returns null when no provider
        // matches.
        Iterator iterator = this.providers.iterator();

        Object match;
        while (true) {
            if (iterator.hasNext()) {
                match = iterator.next();
                if (!((TlsProvider)match).matchesSocket(socket)) {
                    continue;
                }
                break;
            }

            match = null;
            break;
        }

        TlsProvider tlsProvider = (TlsProvider)match;
        return tlsProvider != null ? tlsProvider.getSelectedProtocol(socket) : null;
    }
}
