package app.pool;

import com.bumptech.glide.gifdecoder.GifHeaderParser;

/**
 * Takes back GIF header parsers for reuse.
 */
public interface ParserPool {
    /**
     * After this call the parser belongs to the pool; don't keep using it.
     */
    void recycle(GifHeaderParser parser);
}
