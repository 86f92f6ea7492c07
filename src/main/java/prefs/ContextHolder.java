package prefs;

/**
 * prefs.PreferenceStore (the app's preferences, set by AppLoader) under the name some click
 * handlers read it by.
 */
public final class ContextHolder extends prefs.PreferenceStore {
    private ContextHolder() {
        super(0);
    }
}
