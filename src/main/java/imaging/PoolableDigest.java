/*
 * Wraps a MessageDigest so Glide's FactoryPools can lend it out and take it back, exposing the
 * StateVerifier the pool checks on release and reuse.
 */
package imaging;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * A pooled message digest of Glide's safe key generator.
 */
public final class PoolableDigest implements FactoryPools.Poolable {
    public final MessageDigest messageDigest;
    /**
     * Created once per instance and returned unchanged on every call.
     */
    private final StateVerifier verifier = StateVerifier.newInstance();

    public PoolableDigest(MessageDigest digest) {
        this.messageDigest = digest;
    }

    @Override
    public StateVerifier getVerifier() {
        return verifier;
    }
}
