package app.task2;

import androidx.work.r_2;

public final class CacheEntry {
    public final long timestamp;
    public final r_2 request;
    public final CacheMetadata data;
    public final double lowerBound;
    public final double upperBound;
    public final int version;

    public CacheEntry(long timestamp, r_2 request, CacheMetadata data, double lowerBound, double upperBound, int version) {
        this.timestamp = timestamp;
        this.request = request;
        this.data = data;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.version = version;
    }
}
