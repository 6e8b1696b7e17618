// Stand-in for the ad SDK's AdView: no ad network can be reached here, so this plain view fetches
// and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Does nothing; the SDK's AdView throws here unless the unit id and size were set.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
