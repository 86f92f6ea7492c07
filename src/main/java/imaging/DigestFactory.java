package imaging;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Factories of Glide's object pools, chosen by kind. Kind 0 makes the SHA-256 digests of the safe
 * key generator.
 */
public final class DigestFactory implements FactoryPools.Factory {
    public final int kind;

    public DigestFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        try {
            // kind is never read: every call makes a new digest. Java requires every platform to
            // offer SHA-256, so the catch is not expected to run.
            return new PoolableDigest(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
