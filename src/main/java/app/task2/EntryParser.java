/*
 * Builds a CacheEntry from a JSON object, given a current-time provider. Malformed input surfaces
 * as JSONException.
 */
package app.task2;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

public interface EntryParser {
    CacheEntry parse(CurrentTimeProvider context, JSONObject json) throws JSONException;
}
