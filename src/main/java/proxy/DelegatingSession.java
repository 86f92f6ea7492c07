package proxy;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import analytics.AnalyticsApi;

/**
 * Pass-through session: every method forwards its arguments to delegate unchanged and returns the
 * delegate's result as is, with no caching or checks.
 */
public final class DelegatingSession extends SessionBase {

    public final AnalyticsApi delegate;

    /**
     * The delegate is stored as given and is called on each method, not at construction.
     */
    public DelegatingSession(AnalyticsApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.logEvent(str, str2, bundle);
    }

    @Override
    public final List getConditionalProperties(String str, String str2) {
        return this.delegate.getConditionalProperties(str, str2);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z3) {
        return this.delegate.getUserProperties(str, str2, z3);
    }

    @Override
    public final void setConditionalProperty(Bundle bundle) {
        this.delegate.setConditionalProperty(bundle);
    }

    @Override
    public final void clearConditionalProperty(String str, String str2, Bundle bundle) {
        this.delegate.clearConditionalProperty(str, str2, bundle);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        return this.delegate.getMaxUserProperties(str);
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
     * Begin and end exposure calls are forwarded one to one; nothing here pairs them.
     */
    @Override
    public final void beginExposure(String str) {
        this.delegate.beginExposure(str);
    }

    @Override
    public final void endExposure(String str) {
        this.delegate.endExposure(str);
    }
}
