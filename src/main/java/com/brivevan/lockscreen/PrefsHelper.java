/*
 * Static string get and put on the default SharedPreferences, used for every key in PrefKeys.
 * Writes use apply(), which updates memory at once and writes to disk in the background.
 */
package com.brivevan.lockscreen;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes strings in the app's default SharedPreferences.
 */
public final class PrefsHelper
{
    public static void putStringPref(String key, String value, Context context)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getStringPref(String key, String defaultValue, Context context)
    {
        // defaultValue is returned only when the key has never been written, as with "img1" before
        // any wallpaper is chosen.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
