/*
 * Shows a banner ad and a purchase button on one page. onCreateView inflates the ads_page layout,
 * builds a banner AdView in code, appends it to the LinearLayout with id linear and starts loading
 * an ad. The button opens a store listing through an ACTION_VIEW intent, and no state is kept
 * between calls.
 */
package com.teltario.sensor_x;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdsFragment extends android.support.v4.app.Fragment {


    /**
     * Left public and empty because the framework recreates fragments through a no-argument
     * constructor, for example after a configuration change.
     */
    public AdsFragment() {
    }

       public static AdsFragment newInstance() {
        AdsFragment fragment = new AdsFragment();

        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ads_page, container,
                false);


        // The unit id and size are set before loadAd, which the ad SDK requires; the view goes
        // after any children the layout already declares.
        final AdView adView = new AdView(getActivity());
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        final LinearLayout myLayout =
                (LinearLayout) v.findViewById(R.id.linear);
        myLayout.addView(adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        final Button buyNowButton = (Button) v.findViewById(R.id.buttonBuyNow);
        buyNowButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v2) {
                // Code here executes on main thread after user presses button
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The system picks whichever installed app handles this https link, such as a
                // browser or store app.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.team.asusx.sensor_x_pro"));
                startActivity(intent);
            }
        });
        return v;
    }
}
