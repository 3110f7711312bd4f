/*
 * Saves the drawn pattern string under passwordKey in default preferences; this method never
 * touches activeKey.
 */
package com.brivevan.lockscreen;

import android.content.Context;

/**
 * Keeps the unlock pattern, the node numbers in drawing order.
 */
public final class PasswordStore
{
    public static void savePassword(Context context, String pattern)
    {
        PrefsHelper.putStringPref(PrefKeys.passwordKey, pattern, context);
    }
}
