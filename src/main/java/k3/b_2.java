package k3;

import androidx.core.util.Pools;

// Adapts androidx.core.util.Pools.Pool: c() is acquire, p() release.
public final class b_2 {
    public final Pools.Pool pool;

    public b_2(Pools.Pool pool) {
        this.pool = pool;
    }

    public Object c() {
        return pool.acquire();
    }

    public boolean p(Object instance) {
        return pool.release(instance);
    }
}
