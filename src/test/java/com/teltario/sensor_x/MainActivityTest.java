/*
 * Robolectric tests of the main activity's shell: the tab strip and the permission asked at start,
 * the Screen tab's button and the colour test it opens, the toolbar's settings item and the rate
 * button with their store pages and toasts, and when the interstitial ad is shown. Each test
 * starts a fresh activity through Tabs, and the interstitial test swaps the activity's ad for a
 * counting wrapper around it.
 */
package com.teltario.sensor_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsEightTabsAndAsksForPhoneState() {
        // Started with no permission granted, so the activity's own request for the phone state is
        // the last one recorded.
        MainActivity activity = Tabs.start();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"Sensors", "MORE SENSORS", "SIM INFO", "Screen", "battery Info", "Share", "Guide", "Ads"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        assertTrue(activity.findViewById(R.id.acc).isShown());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
    }

    @Test
    public void screenTabButtonOpensColorTestThatShowsTheNextColourOnEachTap() {
        MainActivity activity = Tabs.start();
        Tabs.open(activity, 3).getView().findViewById(R.id.button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Color_Test.class.getName(), intent.getComponent().getClassName());

        // Builds the colour test from the intent that was just started, as the system would, and
        // runs it through to resumed.
        Color_Test colorTest = Robolectric.buildActivity(Color_Test.class, intent).setup().get();
        // The activity's content frame holds one child, the full-screen view set in onCreate.
        View screen = ((ViewGroup) colorTest.findViewById(android.R.id.content)).getChildAt(0);
        // Six checks over five colours: the last one proves that the tap after black wraps back to
        // red.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK, Color.RED};
        for (int colour : colours) {
            assertEquals(colour, ((ColorDrawable) screen.getBackground()).getColor());
            screen.performClick();
        }
    }

    @Test
    public void settingsItemOpensTheAdFreeVersionsStorePage() {
        MainActivity activity = Tabs.start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);

        assertEquals("Buy AD FREE Version here ", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.team.asusx.sensor_x_pro"),
                intent.getData());
    }

    @Test
    public void rateButtonOpensTheStorePageThenAsksForARating() {
        MainActivity activity = Tabs.start();
        activity.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.teltario.sensor_x"), intent.getData());
        assertEquals("PLEASE RATE THE APPLICATION ", ShadowToast.getTextOfLatestToast());

        // With nothing to open the page, startActivity throws and the error toast shows instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.fab).performClick();
        assertEquals("EXCEPTION CAUGHT PLEASE RESTART", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interstitialShowsOnPagesTwoAndFourWhenLoadedAndIsLoadedAgainWhenClosed() {
        MainActivity activity = Tabs.start();
        // Swapping the field after start lets the wrapper count every show and load the activity
        // asks for from now on, while the wrapped ad keeps its own state, including whether it is
        // loaded.
        Watched watched = new Watched(activity.interstitialAd);
        activity.interstitialAd = watched;
        Tabs.open(activity, 1);
        assertEquals(0, watched.shown);
        Tabs.open(activity, 2);
        // Page 2 shows the ad; the stub's show() marks it unloaded and reports it closed, after
        // which one new load is asked for, so it is loaded again by the time page 4 is reached.
        assertEquals(1, watched.shown);
        assertEquals(1, watched.loads);
        assertTrue(watched.isLoaded());
        Tabs.open(activity, 3);
        assertEquals(1, watched.shown);
        Tabs.open(activity, 4);
        assertEquals(2, watched.shown);

        // A fresh ad on which loadAd was never called, so it is not loaded and page 6 must not
        // show it.
        activity.interstitialAd = watched = new Watched(new InterstitialAd(activity));
        Tabs.open(activity, 6);
        assertEquals(0, watched.shown);
        ShadowLog.LogItem last = ShadowLog.getLogsForTag("TAG").get(ShadowLog.getLogsForTag("TAG").size() - 1);
        assertEquals(Log.DEBUG, last.type);
        assertEquals("The interstitial wasn't loaded yet.", last.msg);
    }

    /** Counts what MainActivity asks of its interstitial, and hands each call on to it. */
    private static final class Watched extends InterstitialAd {
        /**
         * The ad the activity actually talks through; every counted call is passed on to it, so
         * its loaded flag and its listener decide what happens.
         */
        private final InterstitialAd ad;
        int shown;
        int loads;

        Watched(InterstitialAd ad) {
            // The stub's constructor ignores its context, so any context will do.
            super(RuntimeEnvironment.getApplication());
            this.ad = ad;
        }

        @Override
        public boolean isLoaded() {
            return ad.isLoaded();
        }

        /**
         * setAdListener is not overridden, so a listener set on the wrapper stays in the wrapper's
         * own unused state and never fires; show() calls only the wrapped ad.
         */
        @Override
        public void show() {
            shown++;
            ad.show();
        }

        @Override
        public void loadAd(AdRequest adRequest) {
            loads++;
            ad.loadAd(adRequest);
        }
    }
}
