/*
 * Hosts eight swipeable pages under a toolbar and a tab strip, and runs the app's ads and store
 * links. onCreate builds SectionsPagerAdapter, gives it to the ViewPager and ties the TabLayout to
 * the pager so that tabs and titles come from the adapter; it then sets one icon per tab by index.
 * It requests the phone-state and internet permissions when they are not granted. It also loads an
 * interstitial ad, which the page listener shows on chosen pages and the ad listener reloads after
 * each close. The floating button and the options menu open store pages, and the adapter's three
 * methods must agree on the same eight positions.
 */
package com.teltario.sensor_x;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    /**
     * Shared by the page-change listener, which shows the ad, and the ad listener, which reloads
     * it. Both read this field, so onCreate assigns it before registering either listener.
     */
    public InterstitialAd interstitialAd;
    /**
     * The adapter that provides fragments for each of the sections.
     */
    private SectionsPagerAdapter sectionsPagerAdapter;
    private ViewPager viewPager;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(sectionsPagerAdapter);

        TabLayout tablayout = (TabLayout) findViewById(R.id.tabs);
        // The adapter must be set on the pager before this call, because the tabs are built from
        // its count and titles. The icon loops below must run after it, since getTabAt returns
        // null for a tab that does not exist yet.
        tablayout.setupWithViewPager(viewPager);

        // Each loop covers exactly one index, so tab i gets the icon for page i in the order of
        // SectionsPagerAdapter.getItem.
        for (int i = 0; i < 1; i++) {
            tablayout.getTabAt(i).setIcon(R.drawable.magnet);
        }
        for (int i = 1; i < 2; i++) {
            tablayout.getTabAt(i).setIcon(R.drawable.heart);
        }
        for (int i = 2; i < 3; i++) {
            tablayout.getTabAt(i).setIcon(R.drawable.chip);
        }
        for (int i = 3; i < 4; i++) {
            tablayout.getTabAt(i).setIcon(R.drawable.screen);
        }
        for (int i = 4; i < 5; i++) {
            tablayout.getTabAt(i).setIcon(R.drawable.battery);
        }
        for (int i = 5; i < 6; i++) {
            tablayout.getTabAt(i).setIcon(R.drawable.guide);
        }
        for (int i = 6; i < 7; i++) {
            tablayout.getTabAt(i).setIcon(R.drawable.share);
        }
        for (int i = 7; i <8 ; i++) {
            tablayout.getTabAt(i).setIcon(R.drawable.adslike);
        }


        // Both permission requests use request code 1 and are issued back to back. A request is
        // made only when the check does not return PERMISSION_GRANTED, so an already granted
        // permission brings up no dialog.
        int phoneStatePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (phoneStatePermission !=
                PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.READ_PHONE_STATE}, 1);
        }

        int internetPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.INTERNET);
        if (internetPermission !=
                PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.INTERNET}, 1);
        }

        // The ad is built on the application context, not the activity. Its first load starts on
        // the next lines, and isLoaded() stays false until that request completes.
        interstitialAd = new InterstitialAd(getApplicationContext());

        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The listener runs on every selection, including a return to a page already visited, so a
        // loaded ad is shown each time one of the listed positions is selected.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) { }
            // Positions 2, 4, 6 and 7 are the SIM info, battery, guide and ads pages in adapter
            // order. When interstitialAd.isLoaded() is false, only a debug line is logged and the
            // page change goes on.
            @Override
            public void onPageSelected(int position) {
                // Check if this the page you want.
                if(position==2 || position==4 || position==6 || position==7) {
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }
            }
        });

        // Prepare an Interstitial Ad Listener
        interstitialAd.setAdListener(new AdListener() {
            // An interstitial can be shown only once per load. Without this reload, isLoaded()
            // would stay false after the first show, and no later page selection would show an ad.
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });



        // The try block covers startActivity, which throws when no app can handle the view intent.
        // The rating toast appears only if startActivity returned; any exception shows the restart
        // toast instead.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.teltario.sensor_x"));
                    startActivity(intent);

                    Toast.makeText(MainActivity.this, "PLEASE RATE THE APPLICATION ", Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "EXCEPTION CAUGHT PLEASE RESTART", Toast.LENGTH_LONG).show();
                }

            }
        });



    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_settings is acted on: it shows a toast and opens a store listing. Every
        // item, handled or not, still goes to the superclass, whose result is returned.
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Toast.makeText(this, "Buy AD FREE Version here ", Toast.LENGTH_LONG).show();
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(
                            "https://play.google.com/store/apps/details?id=com.team.asusx.sensor_x_pro")));
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * A public no-argument constructor is needed because the framework recreates fragments by
         * reflection and then restores their arguments Bundle. For the same reason, newInstance
         * passes its data through that Bundle rather than through the constructor.
         */
        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // The layout is inflated unattached, and the framework adds the returned view to
            // container.
            View rootView = inflater.inflate(R.layout.developer_info, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.textView25);

            return rootView;
        }
    }

    /**
     * An adapter that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter keeps each fragment it creates in the given FragmentManager and
         * calls getItem only when no fragment exists yet for a position. So getItem builds a new
         * instance each time it is called rather than reusing one.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Covers positions 0 to 7, matching the count of 8 returned by getCount(). Any other position
         * yields null.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment _fragment;

            switch (position) {
                case 0:
                    _fragment = AllSensorFragment.newInstance();
                    break;
                case 1:
                    _fragment = SensorFragment.newInstance();
                    break;
                case 2:
                    _fragment = OtherInfoFragment.newInstance();
                    break;
                case 3:
                    _fragment = DisplayFragment.newInstance();
                    break;
                case 4:
                    _fragment = BatteryInfo.newInstance();
                    break;
                case 5:
                    _fragment = ShareFragment.newInstance();
                    break;
                case 6:
                    // The guide page gets section number 7, its position plus one.
                    _fragment = PlaceholderFragment.newInstance(position + 1);
                    break;
                case 7:
                    _fragment = AdsFragment.newInstance();
                    break;

                default:
                    _fragment = null;
                    break;
            }
            return _fragment;
        }

        /**
         * Must stay equal to the number of cases handled in getItem and getPageTitle.
         */
        @Override
        public int getCount() {
            return 8;
        }

        /**
         * Titles follow the same order as the fragments in getItem; positions outside 0 to 7 get null.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {

                case 0:
                    return "Sensors";

                case 1:
                    return "MORE SENSORS";
                case 2:
                    return "SIM INFO";
                case 3:
                    return "Screen";
                case 4:
                    return "battery Info";
                case 5:
                    return "Share";
                case 6:
                    return "Guide";
                case 7:
                    return "Ads";
            }
            return null;
        }
    }


}
