package app.pool;

import com.bumptech.glide.gifdecoder.GifHeaderParser;

// Adapts com.bumptech.glide.gifdecoder.GifHeaderParser: target is the data it parses and callback the
// header it fills; setData keeps the data in target.
public class Poolable extends GifHeaderParser {
    public Object target;
    public Object callback;

    @Override
    public GifHeaderParser setData(byte[] data) {
        target = data;
        return super.setData(data);
    }
}
