/*
 * Static helpers over one private SharedPreferences file; each call looks the file up again by
 * name, so nothing is cached here.
 */
package com.melnovik.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store, one private SharedPreferences file. Missing strings read as "" and
 * missing booleans as false.
 */
public class PreferenceManager {

    /**
     * Renaming this file name would make every stored value read as its default.
     */
    private static final String PREF_NAME = "melnovik_prefs";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringPreferences(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getStringPreferences(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void saveBooleanPreferences(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPreferences(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    /**
     * Removes one key.
     */
    public static void clearPreference(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
