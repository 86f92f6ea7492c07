package a1;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

// Adapts com.bumptech.glide.load.Key: a() is updateDiskCacheKey.
public interface h extends Key {
    default void a(MessageDigest digest) {
        updateDiskCacheKey(digest);
    }
}
