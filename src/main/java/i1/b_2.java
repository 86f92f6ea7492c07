package i1;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

// Adapts com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener: it sizes the decoded image.
public final class b_2 implements ImageDecoder.OnHeaderDecodedListener {
    private final DefaultOnHeaderDecodedListener listener;

    public b_2(int width, int height, a1.k_2 options) {
        this.listener = new DefaultOnHeaderDecodedListener(width, height, options.options);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        listener.onHeaderDecoded(decoder, info, source);
    }
}
