package cache;

import android.util.LruCache;

/**
 * In-memory cache of at most maxSize entries. put takes the value first, then the key; a null
 * value leaves the key uncached, so the next get misses.
 */
public final class MemoryCache {
    public final LruCache<String, Object> cache;

    public MemoryCache(int maxSize) {
        // Must be positive; LruCache throws otherwise.
        cache = new LruCache<>(maxSize);
    }

    public Object get(String key) {
        return cache.get(key);
    }

    public void put(Object value, String key) {
        if (value == null) {
            // LruCache rejects null values, so a null put removes the key instead.
            cache.remove(key);
        } else {
            cache.put(key, value);
        }
    }
}
