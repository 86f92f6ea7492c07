package common;

import android.util.Log;

import java.util.Locale;

/**
 * The review library's log, under the tag "PlayCore"; each message starts with the logger's tag.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object[] args) {
        // Checks the fixed tag "PlayCore", not tag, so this logger's own tag never turns logging
        // on or off.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public static String format(String tag, String format, Object[] args) {
        // Tag "Review", format "%d" and {3} give "Review : 3"; Locale.US keeps the digits ASCII.
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
