package e1;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One disk-cache write lock of Glide: the lock of a cache key (a) and the number of threads that
 * hold or wait for it (b).
 */
public final class b_2 {
    public final Lock a = new ReentrantLock();
    public int b;
}
