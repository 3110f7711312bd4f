/*
 * Shows the 3x3 pattern view with images applied by PatternImageLoader. No pattern callback is
 * registered here, so a drawn pattern is not checked on this screen.
 */
package com.brivevan.lockscreen.acti;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brivevan.lockscreen.PatternImageLoader;
import com.brivevan.lovepatternlockscreen.R;
import com.takwolf.android.lock9.Lock9View;

public class lockscreenactivity extends AppCompatActivity
{
    Lock9View lockView;
    @Override
    protected void onCreate (Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState );
        setContentView(R.layout.activity_lockscreenactivity);

        lockView = findViewById(R.id.lock_9_view);
        PatternImageLoader.setupPatternImages(lockView,this);

        // The listener body is empty, so taps on the view trigger no action.
        lockView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

            }
        });

    }



}
