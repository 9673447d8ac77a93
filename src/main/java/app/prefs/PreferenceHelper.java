/*
 * Wraps one private SharedPreferences file. It is opened once in the constructor and reused for
 * every read and write.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in the SharedPreferences file "app_prefs" (MyApplication reads the theme from
 * that file directly). Handed out once by the singleton component.
 */
public final class PreferenceHelper {
    private final SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        this.prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /** The code stored by the language screen, or null before one was chosen. */
    public String getLanguage() {
        return prefs.getString("pref_current_language", null);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following get sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    /** Value first, then key, as the callers pass them. */
    public int getInt(int defaultValue, String key) {
        // getInt throws ClassCastException if the key already holds a value of another type; an
        // absent key yields defaultValue.
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(int value, String key) {
        // Same argument order as getInt: value first, then key.
        prefs.edit().putInt(key, value).apply();
    }
}
