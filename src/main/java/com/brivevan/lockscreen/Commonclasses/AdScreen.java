/*
 * An exit-confirmation screen that also shows a grid of promoted apps. On create it stores the
 * screen size in AdManager and sometimes shows the shared interstitial. Only when a network is
 * connected does it fill a three-column RecyclerView from MainActivity's static ad lists. Yes, or
 * a second BACK within two seconds, posts message 111 to MainActivity's handler and finishes,
 * while No only finishes. Tapping a grid item opens the link at that position in
 * MainActivity.adLinks.
 */
package com.brivevan.lockscreen.Commonclasses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivevan.lockscreen.acti.MainActivity;
import com.brivevan.lovepatternlockscreen.R;

import java.util.ArrayList;
import java.util.Random;

public class AdScreen extends Activity implements View.OnClickListener
{
    TextView yesButton;
    TextView noButton;
    CardView cardView;
    /**
     * True for two seconds after a first BACK press; a second press inside that window exits.
     */
    boolean exitPending=false;

    @Override
    public void onBackPressed() {
        if(exitPending){

            // With a null MainActivity.mainHandler this sends nothing and does not finish, but
            // super.onBackPressed still closes the screen.
            notifyMainAndFinish();
            super.onBackPressed();
        }else{
            exitPending=true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // Clears the flag after 2000 ms, so a later single press shows the toast again instead
            // of exiting.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exitPending=false;
                }
            },2000);
        }


    }

    /**
     * Sends what=111 and finishes only when MainActivity.mainHandler exists; otherwise nothing
     * happens, so the Yes button leaves the screen open.
     */
    private void notifyMainAndFinish(){

        if(MainActivity.mainHandler!=null){
            Message m=new Message();
            m.what=111;
            MainActivity.mainHandler.sendMessage(m);
            finish();
        }

    }

    String categoryKey="category";
    String categoryIdKey="categoryid";
    int adCount=11;


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.adscreen );

        // The size is stored before the adapter is built because AdItemHolder sizes every card and
        // image from AdManager.screenWidth.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        AdManager.screenWidth = displaymetrics.widthPixels;
        AdManager.screenHeight=displaymetrics.heightPixels;


        yesButton=findViewById(R.id.yes);
        noButton=findViewById(R.id.no);

        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

       cardView=findViewById(R.id.card_view_ads_item_trending);

        // nextInt(3) returns 0, 1 or 2, and only 1 passes, so a loaded ad is shown about once in
        // three visits.
        int chance=new Random().nextInt(3);// show a loaded interstitial with a one-in-three chance
        if(chance==1 && AdManager.adInterstitial!=null && AdManager.adInterstitial.isLoaded())
        {

            AdManager.adInterstitial.show();

        }


        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // When offline the RecyclerView never gets an adapter and stays empty, while the Yes and
        // No buttons still work.
        boolean isConnected = activeNetwork != null &&  activeNetwork.isConnected();

        if(isConnected)
        {

            RecyclerView adrecycler=findViewById(R.id.recyler_grid_ads);
            adrecycler.setHasFixedSize(true);
            adrecycler.setLayoutManager(new GridLayoutManager(this,3));
            // The item count follows adImageNames, and adAppNames and adLinks are read at the same
            // positions, so all three lists must line up index by index.
            adrecycler.setAdapter(new AdGridAdapter(AdScreen.this,MainActivity.adImageNames));

        }




    }




    public final class AdItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        ImageView image;
        TextView appName;
        CardView  card;


        @Override
        public void onClick(final View view) {

            // The adapter position indexes adLinks directly, so item n opens the nth link.
            String url=MainActivity.adLinks.get(getAdapterPosition());

            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // open the link in its own task without keeping it in history
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Retries the same link without the extra flags when the flagged intent finds no
                // handler.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)));
            }

        }


        public AdItemHolder(View itemView)
        {

            super(itemView);

            itemView.setOnClickListener(this);
            image=itemView.findViewById(R.id.android_gridview_image_ads);
            appName=itemView.findViewById(R.id.appname_gridview_ads);
            card=itemView.findViewById(R.id.card_view_ads_item);

            FrameLayout.LayoutParams cardParams=(FrameLayout.LayoutParams)card.getLayoutParams();
            // For a 1080-pixel-wide screen the card becomes 308 by 270 pixels (1080/3.5 truncated,
            // 1080/4), and the image below becomes 180 by 180.
            cardParams.width= (int) (AdManager.screenWidth/3.5);
            cardParams.height=AdManager.screenWidth/4;

            LinearLayout.LayoutParams imageParams=(LinearLayout.LayoutParams)image.getLayoutParams();
            imageParams.width=AdManager.screenWidth/6;
            imageParams.height=AdManager.screenWidth/6;


        }
    }


    public final class AdGridAdapter extends RecyclerView.Adapter{


        ArrayList<String> items=new ArrayList<String>();
        private Context context;


        public  AdGridAdapter(Context context,ArrayList<String> imageNames)
        {
            this.context=context;
            this.items=imageNames;

        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A fresh holder is made per created view, and its constructor registers the holder as
            // the click listener.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_ads,null);

            return new AdItemHolder(v);

        }



        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vholder, int i) {

            AdItemHolder holder=(AdItemHolder)vholder;

            // The name and image come from MainActivity's static lists by position; items only
            // sets the count.
            holder.appName.setText(MainActivity.adAppNames.get(i));

            try {
                // The image URL is adImageBaseUrl followed by the image name. A thrown exception
                // is only printed, so the item still shows its name.
                ImageLoader.getInstance().displayImage(MainActivity.adImageBaseUrl+MainActivity.adImageNames.get(i), holder.image, MainActivity.imageOptions, new SimpleImageLoadingListener());

            }

            catch (Exception ex)
            {

                ex.printStackTrace();
            }



        }

        @Override
        public int getItemCount() {

            // Counts the list given to the constructor, which is MainActivity.adImageNames here.
            return items.size();
        }


    }








    @Override
    public void onClick(View view)
    {

        // The two checks are independent; a click on any other view does nothing.
        if(view==yesButton)
        {
            notifyMainAndFinish();
        }

        if(view==noButton)
        {
            finish();
        }


    }


}
