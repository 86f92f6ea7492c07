/*
 * Abstract base declaring AnalyticsApi that adds no members, leaving every method to subclasses.
 */
package proxy;

import analytics.AnalyticsApi;

public abstract class SessionBase implements AnalyticsApi {
}
