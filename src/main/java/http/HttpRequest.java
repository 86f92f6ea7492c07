/*
 * Lets callers stage request headers in a plain map: execute copies each entry onto the underlying
 * Crashlytics GET request and then sends it.
 */
package http;

import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

// Adapts com.google.firebase.crashlytics.internal.network.HttpGetRequest: the headers put in headers are sent.
public final class HttpRequest extends HttpGetRequest {
    public final Map<String, String> headers = new HashMap<>();

    public HttpRequest(String url, Map<String, String> queryParams) {
        super(url, queryParams);
    }

    @Override
    public HttpResponse execute() throws IOException {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Headers are applied only at send time, so entries added after construction still go
            // out; HashMap gives them no fixed order.
            header(header);
        }
        return super.execute();
    }
}
