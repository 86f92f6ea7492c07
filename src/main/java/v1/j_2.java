package v1;

import com.bumptech.glide.util.LruCache;

// Adapts com.bumptech.glide.util.LruCache: a() is get, d() put.
public final class j_2 extends LruCache {
    public j_2(long size) {
        super(size);
    }

    public Object a(Object key) {
        return get(key);
    }

    public Object d(Object key, Object value) {
        return put(key, value);
    }
}
