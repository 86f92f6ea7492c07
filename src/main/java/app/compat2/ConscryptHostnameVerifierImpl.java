package app.compat2;

import org.conscrypt.ConscryptHostnameVerifier;

/** ConscryptHostnameVerifier singleton. */
public final class ConscryptHostnameVerifierImpl implements ConscryptHostnameVerifier {

    /**
     * The class declares no instance fields, so this one instance can be shared.
     */
    public static final ConscryptHostnameVerifierImpl INSTANCE = new ConscryptHostnameVerifierImpl();
}
