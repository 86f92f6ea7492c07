package app.functions;

import app.pool.Poolable;

/**
 * Takes back pooled objects for reuse.
 */
public interface Consumer {
    void recycle(Poolable poolable);
}
