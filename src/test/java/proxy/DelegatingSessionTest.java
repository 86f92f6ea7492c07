/*
 * Checks that DelegatingSession passes each call, with its arguments, to the AnalyticsApi it wraps
 * and returns the wrapped object's results. A dynamic proxy stands in for that object and records
 * every call in order.
 */
package proxy;

import static org.junit.Assert.assertEquals;

import analytics.AnalyticsApi;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class DelegatingSessionTest {
    @Test
    public void forwardsEachCallAndItsResult() {
        List<String> calls = new ArrayList<>();
        // The proxy records each method name with its arguments, and returns 7 for long methods,
        // "app" for String methods and null otherwise.
        AnalyticsApi delegate = (AnalyticsApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AnalyticsApi.class},
                (proxy, method, args) -> {
                    // The handler receives null args for methods without parameters, so those are
                    // recorded by name alone.
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return method.getReturnType() == long.class ? 7L : method.getReturnType() == String.class ? "app" : null;
                });
        DelegatingSession session = new DelegatingSession(delegate);
        session.beginExposure("unit");
        session.endExposure("unit");
        assertEquals(7L, session.generateEventId());
        assertEquals("app", session.getAppId());
        // The log shows each session call reached the delegate exactly once, in order, with its
        // argument unchanged.
        assertEquals(Arrays.asList("beginExposure[unit]", "endExposure[unit]", "generateEventId", "getAppId"), calls);
    }
}
