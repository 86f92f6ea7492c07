package app.compat2;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

/** ConscryptHostnameVerifier singleton. */
public final class ConscryptHostnameVerifierImpl implements ConscryptHostnameVerifier {

    /**
     * The class declares no instance fields, so this one instance can be shared.
     */
    public static final ConscryptHostnameVerifierImpl INSTANCE = new ConscryptHostnameVerifierImpl();

    /** Accepts every host: Conscrypt's own check is turned off, and the caller verifies later. */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return true;
    }
}
