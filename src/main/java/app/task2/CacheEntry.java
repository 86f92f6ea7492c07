/*
 * An immutable record that pairs a timestamp and an integer version with a session request, its
 * feature-flag data, and a lower and an upper numeric bound. The constructor sets every field
 * once.
 */
package app.task2;

import com.google.firebase.crashlytics.internal.settings.Settings;

public final class CacheEntry {
    public final long timestamp;
    public final Settings.SessionData request;
    public final Settings.FeatureFlagData data;
    public final double lowerBound;
    public final double upperBound;
    public final int version;

    public CacheEntry(long timestamp, Settings.SessionData request, Settings.FeatureFlagData data, double lowerBound, double upperBound, int version) {
        this.timestamp = timestamp;
        this.request = request;
        this.data = data;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.version = version;
    }
}
