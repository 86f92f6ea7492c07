package imaging;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One disk-cache write lock of Glide: the lock of a cache key and the number of threads that hold
 * or wait for it.
 */
public final class WriteLock {
    public final Lock lock = new ReentrantLock();
    /**
     * Zero means no thread holds or waits for this lock.
     */
    public int interestedThreads;
}
