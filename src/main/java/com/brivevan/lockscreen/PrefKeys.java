/*
 * Shared key names, so that writers such as PasswordStore and WallpaperGridAdapter and readers
 * such as PatternImageLoader use the same preference entries.
 */
package com.brivevan.lockscreen;

/**
 * Names of the keys kept in the app's default SharedPreferences.
 */
public final class PrefKeys
{
    /**
     * "1" once an unlock pattern has been set.
     */
    public static final String activeKey="active";
    public static final String passwordKey="password";
    /**
     * Entry name of the chosen wallpaper drawable, such as "img5".
     */
    public static final String wallpaperKey="wallpaper";
}
