package app.task2;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.ParseContext;

public interface EntryParser {
    CacheEntry parse(ParseContext context, JSONObject json) throws JSONException;
}
