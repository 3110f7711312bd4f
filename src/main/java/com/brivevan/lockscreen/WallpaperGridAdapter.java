/*
 * Feeds a GridView with one ImageView per drawable id. The tap handler on each cell turns the id
 * back into its resource entry name, stores it under wallpaperKey for PatternImageLoader, and
 * finishes the chooser through its static instance.
 */
package com.brivevan.lockscreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brivevan.lockscreen.acti.wallpaper_chooser_activity;

import java.util.List;

/**
 * One image cell per wallpaper drawable id, in list order; a tap saves that wallpaper and closes
 * the chooser.
 */
public class WallpaperGridAdapter extends BaseAdapter
{
    private final Context context;
    private final List<Integer> wallpaperIds;

    public WallpaperGridAdapter(Context context, List<Integer> wallpaperIds)
    {
        this.context=context;
        this.wallpaperIds=wallpaperIds;
    }

    @Override
    public int getCount() {
        return wallpaperIds.size();
    }

    @Override
    public Object getItem(int position) {
        return wallpaperIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, since the list holds no other stable key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and its image and listener are both replaced below,
        // so it cannot keep an old wallpaper's click.
        ImageView image=convertView!=null ? (ImageView)convertView : new ImageView(context);
        // Held in a final local so the listener saves this cell's id even after the view is
        // recycled for another position.
        final int wallpaperId=wallpaperIds.get(position);
        image.setImageResource(wallpaperId);
        image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Kept by entry name, which PatternImageLoader looks up again.
                PrefsHelper.putStringPref(PrefKeys.wallpaperKey, context.getResources().getResourceEntryName(wallpaperId), context);
                // The chooser is reached through its static field, which may be null, so the save
                // still happens when there is no chooser to close.
                if(wallpaper_chooser_activity.instance!=null)
                {
                    wallpaper_chooser_activity.instance.finish();
                }
            }
        });
        return image;
    }
}
