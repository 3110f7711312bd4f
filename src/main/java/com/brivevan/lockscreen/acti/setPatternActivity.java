/*
 * Lets the user set a new unlock pattern by drawing it twice on a Lock9View. The first valid
 * drawing is held in firstPattern. A matching second drawing is saved through PasswordStore, the
 * active key is set to "1" through PrefsHelper, and the screen closes. A mismatch or a too-short
 * drawing resets to the first step. On create it also shows an interstitial, either the shared one
 * from AdManager or a locally loaded one.
 */
package com.brivevan.lockscreen.acti;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brivevan.lockscreen.PasswordStore;
import com.brivevan.lockscreen.PatternImageLoader;
import com.brivevan.lockscreen.PrefKeys;
import com.brivevan.lockscreen.PrefsHelper;
import com.brivevan.lockscreen.Commonclasses.AdManager;
import com.brivevan.lovepatternlockscreen.R;
import com.takwolf.android.lock9.Lock9View;
import com.theartofdev.edmodo.cropper.CropImage;

public class setPatternActivity extends AppCompatActivity {
    Lock9View lockView;
    /**
     * An empty value means the next drawing is the first one; a non-empty value means the next
     * drawing must confirm it.
     */
    String firstPattern="";
    TextView patternHint;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pattern);

        lockView = findViewById(R.id.lock_9_view);
        patternHint=findViewById(R.id.textView);
        PatternImageLoader.setupPatternImages(lockView,this);

        lockView.setCallBack(new Lock9View.CallBack() {

            @Override
            public void onFinish(String result) {

                // Results of length 3 or more pass, so "12" is rejected and "123" accepted.
                // Clearing firstPattern here means a short drawing during confirmation also
                // restarts from the first step.
                if(result.length()<3)
                {
                    Toast.makeText(setPatternActivity.this, "Pattern length must be greater than 3", Toast.LENGTH_LONG).show();
                    patternHint.setText("Draw unlock pattern");
                    firstPattern="";
                }
                else {


                    // The first acceptable drawing is only remembered; nothing is saved until the
                    // confirmation matches.
                    if (firstPattern.length() == 0) {
                        firstPattern = result;
                        Toast.makeText(getApplicationContext(), "Confirm Pattern",
                                Toast.LENGTH_SHORT).show();
                        patternHint.setText("Confirm Pattern");
                    } else if (result.equals(firstPattern)) {
                        Toast.makeText(getApplicationContext(),
                                "Pattern has been set successfully", Toast.LENGTH_LONG).show();

                        patternHint.setText("");
                        // The pattern is saved before the active flag is written and the screen
                        // closes, so the flag is set only after a password exists.
                        PasswordStore.savePassword(setPatternActivity.this,result);
                        PrefsHelper.putStringPref(PrefKeys.activeKey, "1", setPatternActivity.this);
                        setPatternActivity.this.finish();
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "wrong Pattern !! try again", Toast.LENGTH_SHORT)
                                .show();
                        patternHint.setText("Draw unlock pattern");
                        // After a mismatch the stored first drawing is dropped, and the user must
                        // draw the pattern twice again.
                        firstPattern="";


                    }
                }
            }
        });

        // The shared adInterstitial is used when it exists and its check passes; otherwise a
        // separate interstitialAd is built from the inter_ad string and is never stored in AdManager.
        if(AdManager.adInterstitial!=null)
        {
            if(AdManager.adInterstitial.isLoaded())
            {

                AdManager.adInterstitial.show();
            }
            else
            {
                // This local ad shows itself from onAdLoaded whenever loading finishes. It is
                // never stored in AdManager, so later screens cannot reuse it, and a failed load
                // shows nothing.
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

        else
        {
            // Same local path as above, taken when no shared ad was ever created.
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

    /**
     * Only the crop screen's result is handled; every other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.getActivityResult(data);

        }
    }

}
