package json;

import com.google.gson.Gson;

/**
 * The app's one shared Gson.
 */
public abstract class GsonProvider {
    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}
