package com.teltario.sensor_x;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;

/**
 * Shows text with detected links plus an ad view.
 */
public class ShareFragment extends android.support.v4.app.f {
    public static ShareFragment newInstance() {
        return new ShareFragment();

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_share, container, false);
        TextView tv1;
        tv1 = (TextView) rootView.findViewById(R.id.textView19);
        // Linkify.ALL turns web addresses, email addresses and phone numbers in the text into
        // clickable links; it must run after the text is set, here by inflation.
        Linkify.addLinks(tv1, Linkify.ALL);

        com.google.android.gms.ads.f mAdView = new com.google.android.gms.ads.f(g());
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.setAdSize(e_2.a);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.linear);
        layout.addView(mAdView);
        d_2.a adRequestBuilder = new d_2.a();
        mAdView.a(adRequestBuilder.a());



        return rootView;
    }
}
