/*
 * Entry screen that sets up shared state in onCreate and routes button taps to the other screens.
 * onCreate initialises the image loader once per process, starts loading the interstitial, refills
 * the static ad lists from resources and creates mainHandler. AdScreen later uses these static
 * fields, so they only hold meaningful values once onCreate has run.
 */
package com.brivevan.lockscreen.acti;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brivevan.lockscreen.Commonclasses.AdManager;
import com.brivevan.lockscreen.Commonclasses.AdScreen;
import com.brivevan.lovepatternlockscreen.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Launcher: opens the pattern, wallpaper and lock screens; Back opens AdScreen, whose Yes sends
 * message 111 to mainHandler to close this screen.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Static so another activity can post to it; each onCreate replaces it, so message 111
     * finishes the most recently created MainActivity.
     */
    public static Handler mainHandler;
    /**
     * The promoted apps that AdScreen shows, index-aligned; filled from res/values/ads.xml, which
     * stands in for the promotion server.
     */
    public static ArrayList<String> adImageNames=new ArrayList<String>();
    public static ArrayList<String> adAppNames=new ArrayList<String>();
    public static ArrayList<String> adLinks=new ArrayList<String>();
    /**
     * Prefix for loading ad images through the image loader's assets scheme.
     */
    public static String adImageBaseUrl="assets://";
    public static DisplayImageOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // ImageLoader is a process-wide singleton, so a recreated activity skips init, and
        // imageOptions keeps the value built the first time.
        if(!ImageLoader.getInstance().isInited())
        {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
            imageOptions=new DisplayImageOptions.Builder().cacheInMemory(true).build();
        }
        AdManager.loadInterstitialAd(getString(R.string.inter_ad), this);

        // Rebuilt on every onCreate, replacing the static lists, so their contents always match
        // the current resources and stay index-aligned.
        adImageNames=new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.ad_image_names)));
        adAppNames=new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.ad_app_names)));
        adLinks=new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.ad_links)));

        mainHandler=new Handler(Looper.getMainLooper(), new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {
                // Any other code is ignored, yet it is still reported as handled by returning
                // true.
                if(msg.what==111)
                {
                    finish();
                }
                return true;
            }
        });

        findViewById(R.id.set_pattern).setOnClickListener(this);
        findViewById(R.id.choose_wallpaper).setOnClickListener(this);
        findViewById(R.id.open_lockscreen).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Any id other than the first two, including open_lockscreen, opens lockscreenactivity.
        Class<?> screen=v.getId()==R.id.set_pattern ? setPatternActivity.class
                : v.getId()==R.id.choose_wallpaper ? wallpaper_chooser_activity.class : lockscreenactivity.class;
        startActivity(new Intent(this, screen));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes this screen directly; only AdScreen's reply
        // through mainHandler does.
        startActivity(new Intent(this, AdScreen.class));
    }
}
