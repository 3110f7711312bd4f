/*
 * Prepares a Lock9View before it is shown, first setting its normal and selected node images and
 * then its background. The background is found by the wallpaper entry name that
 * WallpaperGridAdapter saved.
 */
package com.brivevan.lockscreen;

import android.content.Context;
import android.content.res.Resources;

import com.brivevan.lovepatternlockscreen.R;
import com.takwolf.android.lock9.Lock9View;

/**
 * Gives the pattern view its node images and, behind them, the wallpaper chosen in
 * wallpaper_chooser_activity (img1 until one is chosen).
 */
public final class PatternImageLoader
{
    public static void setupPatternImages(Lock9View lockView, Context context)
    {
        Resources res=context.getResources();
        lockView.setNodeImages(res.getDrawable(R.drawable.node_normal), res.getDrawable(R.drawable.node_selected));

        String wallpaper=PrefsHelper.getStringPref(PrefKeys.wallpaperKey, "img1", context);
        // getIdentifier gives 0 when no drawable has that name, and setBackgroundResource(0) then
        // leaves the view with no background.
        lockView.setBackgroundResource(res.getIdentifier(wallpaper, "drawable", context.getPackageName()));
    }
}
