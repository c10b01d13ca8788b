/*
 * Reads and writes single int, string and boolean values in one private preferences file, opened
 * again through the application context on every call.
 */
package pe.garrerix.fallingrocks.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the one preferences file of the app; the keys are in Constants. A value never
 * set reads as 0, null or false.
 */
public class SharedPreferencesManager {

    private static final String PREFERENCES_FILE = "game_preferences";

    private SharedPreferencesManager() {
    }

    private static SharedPreferences getSharedPreferences() {
        // Needs MyApplication.onCreate to have set the context first, so none of these methods can
        // be used before then.
        return MyApplication.getContext().getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public static void setIntValue(String key, int value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after the call already sees the new value.
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public static int getIntValue(String key) {
        return getSharedPreferences().getInt(key, 0);
    }

    public static void setStringValue(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static String getStringValue(String key) {
        return getSharedPreferences().getString(key, null);
    }

    public static void setBooleanValue(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanValue(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }
}
