package w1;

import com.bumptech.glide.util.pool.FactoryPools;

// Adapts com.bumptech.glide.util.pool.FactoryPools: a() is threadSafe(size, factory).
public final class c_2 {
    private c_2() {
    }

    public static k3.b_2 a(int size, FactoryPools.Factory factory) {
        return new k3.b_2(FactoryPools.threadSafe(size, factory));
    }
}
