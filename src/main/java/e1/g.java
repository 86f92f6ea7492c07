package e1;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * A pooled message digest of Glide's safe key generator.
 */
public final class g implements FactoryPools.Poolable {
    public final MessageDigest n;
    private final StateVerifier verifier = StateVerifier.newInstance();

    public g(MessageDigest digest) {
        this.n = digest;
    }

    @Override
    public StateVerifier getVerifier() {
        return verifier;
    }
}
