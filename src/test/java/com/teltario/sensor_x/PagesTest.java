/*
 * Robolectric tests of the three plain tabs: the Share tab's text carries a store link, the Guide
 * tab shows its text, and the Ads tab ends with a banner and opens the paid version's store page
 * from its button.
 */
package com.teltario.sensor_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void shareTabTextHoldsTheStoreLink() {
        TextView share = Tabs.open(Tabs.start(), 5).getView().findViewById(R.id.textView19);
        Spanned text = (Spanned) share.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("https://play.google.com/store/apps/details?id=com.teltario.sensor_x", links[0].getURL());
    }

    @Test
    public void guideTabShowsTheGuide() {
        TextView guide = Tabs.open(Tabs.start(), 6).getView().findViewById(R.id.textView25);
        // isShown also needs every parent to be visible, so this checks that the page is on
        // screen, not only that the view exists.
        assertTrue(guide.isShown());
        assertTrue(guide.getText().toString().contains("SIM info shows"));
    }

    @Test
    public void adsTabHoldsTheBannerAndBuyNowOpensTheAdFreeVersion() {
        MainActivity activity = Tabs.start();
        View page = Tabs.open(activity, 7).getView();
        ViewGroup linear = page.findViewById(R.id.linear);
        // The banner is the stub AdView, a plain view, and it must be the last child of the
        // layout.
        assertTrue(linear.getChildAt(linear.getChildCount() - 1) instanceof AdView);

        page.findViewById(R.id.buttonBuyNow).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.team.asusx.sensor_x_pro"),
                intent.getData());
    }
}
