/*
 * Shows a grid of 25 built-in wallpaper drawables through WallpaperGridAdapter. While the activity
 * is alive it publishes itself in the static instance field and clears it in onDestroy. On create
 * it also shows an interstitial, handled the same way as in setPatternActivity.
 */
package com.brivevan.lockscreen.acti;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brivevan.lockscreen.WallpaperGridAdapter;
import com.brivevan.lockscreen.Commonclasses.AdManager;
import com.brivevan.lovepatternlockscreen.R;

import java.util.ArrayList;
import java.util.List;

public class wallpaper_chooser_activity extends AppCompatActivity
{
    GridView wallpaperGrid;
    /**
     * Non-null only between the end of onCreate's grid setup and onDestroy, so any reader must
     * check for null.
     */
    public static wallpaper_chooser_activity instance;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_wallpaper_chooser_activity);
        wallpaperGrid=findViewById(R.id.gd);
        // List order is grid order: img1 sits at position 0 and img25 at position 24.
        List<Integer> mThumbIds = new ArrayList<Integer>();

        mThumbIds.add(new Integer(R.drawable.img1));
        mThumbIds.add(new Integer(R.drawable.img2));
        mThumbIds.add(new Integer(R.drawable.img3));
        mThumbIds.add(new Integer(R.drawable.img4));
        mThumbIds.add(new Integer(R.drawable.img5));

        mThumbIds.add(new Integer(R.drawable.img6));
        mThumbIds.add(new Integer(R.drawable.img7));
        mThumbIds.add(new Integer(R.drawable.img8));
        mThumbIds.add(new Integer(R.drawable.img9));
        mThumbIds.add(new Integer(R.drawable.img10));
        mThumbIds.add(new Integer(R.drawable.img11));
        mThumbIds.add(new Integer(R.drawable.img12));
        mThumbIds.add(new Integer(R.drawable.img13));
        mThumbIds.add(new Integer(R.drawable.img14));
        mThumbIds.add(new Integer(R.drawable.img15));
        mThumbIds.add(new Integer(R.drawable.img16));
        mThumbIds.add(new Integer(R.drawable.img17));
        mThumbIds.add(new Integer(R.drawable.img18));
        mThumbIds.add(new Integer(R.drawable.img19));
        mThumbIds.add(new Integer(R.drawable.img20));
        mThumbIds.add(new Integer(R.drawable.img21));
        mThumbIds.add(new Integer(R.drawable.img22));
        mThumbIds.add(new Integer(R.drawable.img23));
        mThumbIds.add(new Integer(R.drawable.img24));
        mThumbIds.add(new Integer(R.drawable.img25));
        // The adapter gets this activity as its context and the full list of 25 drawable ids.
        wallpaperGrid.setAdapter(new WallpaperGridAdapter(this,mThumbIds));
        // Assigned only after the adapter is set, so code reaching the activity through instance
        // finds the grid already filled.
        instance = this;
        // Same ad handling as setPatternActivity: the shared adInterstitial when present and its
        // check passes, otherwise a local interstitialAd built from inter_ad.
        if(AdManager.adInterstitial!=null)
        {
            // A loaded shared ad is shown at once, and AdManager's close listener then starts
            // loading its replacement.
            if(AdManager.adInterstitial.isLoaded())
            {

                AdManager.adInterstitial.show();
            }
            else
            {
                // The local ad shows from onAdLoaded whenever loading completes. It is never
                // stored in AdManager, so it is not reused and its close starts no reload.
                final InterstitialAd interstitialAd=new InterstitialAd(this);

                interstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad));
                interstitialAd.loadAd(new AdRequest.Builder().build());

                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Show is called from the load callback, so the ad can appear some time
                        // after the grid is already visible.
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }


                });
            }
        }

        else
        {
            // Used when AdManager.loadInterstitialAd has not run yet, so no shared ad exists to
            // check.
            final InterstitialAd interstitialAd=new InterstitialAd(this);

            interstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad));
            interstitialAd.loadAd(new AdRequest.Builder().build());

            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }


            });
        }



    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the static field does not keep a destroyed activity
        // reachable.
        instance = null;
        super.onDestroy();
    }

}
