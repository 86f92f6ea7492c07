/*
 * Glide cache key that pairs an inner key with an int version. The same inner key under different
 * versions therefore gives unequal keys and different disk cache digests.
 */
package keys;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class VersionedKey implements Key {

    public final Key key;
    public final int version;

    public VersionedKey(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // The version goes in after the inner key's bytes, as 4 big-endian bytes. For example,
        // version 2 appends 00 00 00 02.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof VersionedKey)) {
            return false;
        }
        VersionedKey versionedKey = (VersionedKey) obj;
        // Both the version and the inner key must match for two keys to be equal.
        return this.version == versionedKey.version && this.key.equals(versionedKey.key);
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(this.key, this.version);
    }
}
