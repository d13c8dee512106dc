/*
 * Static typed getters and setters over the application's default SharedPreferences, fetched on
 * each call through ApplicationController.getInstance, so none works before the application's
 * onCreate. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background, so a getter right after a putter sees the new value.
 */
package storm.inc.flashcard.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import storm.inc.flashcard.ApplicationController;

/**
 * The app's preferences.
 */
public class Pref {
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationController.getInstance());
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
