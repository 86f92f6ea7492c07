package analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the measurement SDK's internal analytics API interface, which play-services-measurement
 * ships only under obfuscated names: the calls that proxy.DelegatingSession forwards.
 */
public interface AnalyticsApi {
    void logEvent(String origin, String name, Bundle params);

    List getConditionalProperties(String name, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void setConditionalProperty(Bundle property);

    void clearConditionalProperty(String name, String expiredEventName, Bundle params);

    int getMaxUserProperties(String origin);

    long generateEventId();

    String getScreenName();

    String getScreenClass();

    String getAppInstanceId();

    String getAppId();

    void beginExposure(String adUnitId);

    void endExposure(String adUnitId);
}
