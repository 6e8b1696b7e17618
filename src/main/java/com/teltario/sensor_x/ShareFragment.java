/*
 * Inflates a fixed layout, turns the text of one text view into clickable links, and appends a
 * banner ad; it keeps no state of its own.
 */
package com.teltario.sensor_x;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ShareFragment extends android.support.v4.app.Fragment {
    public static ShareFragment newInstance() {
        return new ShareFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_share, container, false);
        TextView tv1;
        tv1 = (TextView) rootView.findViewById(R.id.textView19);
        // Linkify.ALL scans the text present now for web addresses, email addresses and phone
        // numbers and makes them clickable; text set on the view later would not be scanned.
        Linkify.addLinks(tv1, Linkify.ALL);

        // Same banner setup as the other screens: built in code, appended to the R.id.linear
        // layout, and loaded asynchronously.
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.linear);
        layout.addView(mAdView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView.loadAd(adRequestBuilder.build());



        return rootView;
    }
}
