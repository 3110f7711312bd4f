/*
 * Holds app-wide static state: one shared interstitial ad, screen size, path lists and selection
 * and lock fields that other screens read and write. loadInterstitialAd creates a fresh
 * interstitial and starts loading it. Its close listener then calls loadInterstitialAd again, so
 * after each close a new ad begins loading for the next screen that checks isLoaded before show.
 */
package com.brivevan.lockscreen.Commonclasses;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brivevan.lovepatternlockscreen.R;

import java.util.ArrayList;

public final class AdManager
{
    public static  InterstitialAd adInterstitial;
    /**
     * Both sizes stay 0 until AdScreen.onCreate stores the display metrics, so sizes derived from
     * them before that come out as 0.
     */
    public static int screenWidth=0;
    public static int screenHeight=0;
    public static ArrayList<String> imagePaths=new ArrayList<String>();
    public static ArrayList<String> favoritePaths=new ArrayList<String>();
    public static ArrayList<String> recentPaths=new ArrayList<String>();
    public static String storageRoot= "/storage/emulated/0/";
    public static String audioDir= "/sdcard/media/audio";
    public static int selectedIndex=0;
    public static int selectedPosition=0;
    public static boolean isLocked=false;

    /**
     * Each call replaces adInterstitial with a new instance; the reload on close uses the inter_ad
     * string, not the adUnitId passed here.
     */
    public static void  loadInterstitialAd(String adUnitId, final Context context)
    {
        // Replacing the field drops this class's reference to any earlier instance, loaded or not.
        adInterstitial=new InterstitialAd(context);
        adInterstitial.setAdUnitId(adUnitId);
        adInterstitial.loadAd(new AdRequest.Builder().build());
        adInterstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
                // load the next interstitial once this one is closed
                loadInterstitialAd(context.getResources().getString(R.string.inter_ad), context);
            }
        });

    }

}
