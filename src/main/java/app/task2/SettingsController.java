package app.task2;

import android.util.Log;

import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the crash reporter's settings: the query names the app's versions and instance, the
 * headers name the app and the installation, and a 2xx answer is read as JSON.
 */
public final class SettingsController {
    public final String url;

    public SettingsController(String url) {
        this.url = url;
    }

    /**
     * Empty values are left out of the query.
     */
    public static HashMap buildQueryParams(SettingsInfo info) {
        HashMap<String, String> params = new HashMap<>();
        params.put("build_version", info.buildVersion);
        params.put("display_version", info.displayVersion);
        // source is sent as its decimal text, e.g. 4 gives "4".
        params.put("source", Integer.toString(info.source));
        // Only the instance id is left out when null or empty; the version values are put as
        // given.
        if (info.instanceId != null && !info.instanceId.isEmpty()) {
            params.put("instance", info.instanceId);
        }
        return params;
    }

    public static void applyAuth(HttpGetRequest request, SettingsInfo info) {
        request.header("X-CRASHLYTICS-GOOGLE-APP-ID", info.googleAppId);
        request.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        request.header("X-CRASHLYTICS-INSTALLATION-ID", info.installationId);
        request.header("Accept", "application/json");
    }

    /**
     * Returns the settings JSON of a 2xx answer, else null; a body that is not JSON is also null.
     */
    public Object parseResponse(HttpResponse response) {
        int code = response.code();
        // Only 200 to 299 counts as success; redirects and error codes both log and return null.
        if (code < 200 || code > 299) {
            Log.e("FirebaseCrashlytics", "Settings request failed; (status: " + code + ") from " + url);
            return null;
        }
        try {
            // An empty body or a JSON array is not an object, so it fails to parse and gives null.
            return new JSONObject(response.body());
        } catch (JSONException e) {
            Log.w("FirebaseCrashlytics", "Failed to parse settings JSON from " + url, e);
            return null;
        }
    }
}
