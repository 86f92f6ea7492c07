package prefs;

import android.content.SharedPreferences;

/**
 * The app's one preferences holder: AppLoader sets both fields at start-up, preferences being the
 * default SharedPreferences.
 */
public class PreferenceStore {
    /**
     * Both statics are null until AppLoader sets them; read them only after start-up.
     */
    public static SharedPreferences preferences;
    public static PreferenceStore instance;

    public final int kind;

    public PreferenceStore(int kind) {
        this.kind = kind;
    }
}
