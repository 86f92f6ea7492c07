package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

// Adapts Glide's local-uri fetchers by kind: 0 StreamLocalUriFetcher, 1 FileDescriptorLocalUriFetcher,
// 2 AssetFileDescriptorLocalUriFetcher.
public final class a_2 implements e_2 {
    private final DataFetcher fetcher;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        switch (kind) {
            case 0:
                this.fetcher = new StreamLocalUriFetcher(resolver, uri);
                break;
            case 1:
                this.fetcher = new FileDescriptorLocalUriFetcher(resolver, uri);
                break;
            default:
                this.fetcher = new AssetFileDescriptorLocalUriFetcher(resolver, uri);
        }
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        fetcher.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        fetcher.cleanup();
    }

    @Override
    public void cancel() {
        fetcher.cancel();
    }

    @Override
    public Class getDataClass() {
        return fetcher.getDataClass();
    }

    @Override
    public DataSource getDataSource() {
        return fetcher.getDataSource();
    }
}
