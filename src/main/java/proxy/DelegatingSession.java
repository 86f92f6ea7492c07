/*
 * SessionBase implementation whose overridden methods each forward the call unchanged to the
 * delegate given at construction and return its result as is. It adds no state, checks or caching,
 * so null arguments, errors and return values behave exactly as the delegate makes them. Callers
 * can hold it as a SessionBase while the real work stays in the wrapped AnalyticsApi.
 */
package proxy;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import analytics.AnalyticsApi;

public final class DelegatingSession extends SessionBase {

    /**
     * Receives every forwarded call. It is set once, and null is not checked here, so a null
     * delegate fails only on the first call.
     */
    public final AnalyticsApi delegate;

    public DelegatingSession(AnalyticsApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        this.delegate.logEvent(origin, name, params);
    }

    @Override
    public final List getConditionalProperties(String name, String prefix) {
        return this.delegate.getConditionalProperties(name, prefix);
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return this.delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final void setConditionalProperty(Bundle property) {
        this.delegate.setConditionalProperty(property);
    }

    @Override
    public final void clearConditionalProperty(String name, String expiredEventName, Bundle params) {
        this.delegate.clearConditionalProperty(name, expiredEventName, params);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return this.delegate.getMaxUserProperties(origin);
    }

    @Override
    public final long generateEventId() {
        return this.delegate.generateEventId();
    }

    @Override
    public final String getScreenName() {
        return this.delegate.getScreenName();
    }

    @Override
    public final String getScreenClass() {
        return this.delegate.getScreenClass();
    }

    @Override
    public final String getAppInstanceId() {
        return this.delegate.getAppInstanceId();
    }

    @Override
    public final String getAppId() {
        return this.delegate.getAppId();
    }

    /**
     * beginExposure and endExposure are forwarded separately, so pairing them is left to the
     * caller and the delegate.
     */
    @Override
    public final void beginExposure(String adUnitId) {
        this.delegate.beginExposure(adUnitId);
    }

    @Override
    public final void endExposure(String adUnitId) {
        this.delegate.endExposure(adUnitId);
    }
}
