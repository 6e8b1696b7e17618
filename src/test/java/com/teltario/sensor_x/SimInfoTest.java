/*
 * Robolectric tests of the SIM info tab at position 2. With the phone-state permission the tab
 * shows device details and a network type label; without it the tab asks for the permission and
 * shows a waiting toast. Network values are set on the shadow telephony manager, and permission
 * answers are delivered as results of the dialog activity that Robolectric records for each
 * request.
 */
package com.teltario.sensor_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SimInfoTest {

    /**
     * Prefix of every network type line; the label text follows it directly.
     */
    private static final String LABEL = "          \n             Network Type: ";

    @Test
    public void simInfoTabShowsDetailsAndNetworkTypeWithThePermission() {
        // Set before start, so the values are already in place when the tab is first built.
        telephony().setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
        telephony().setNetworkCountryIso("de");
        MainActivity granted = Tabs.start(Manifest.permission.READ_PHONE_STATE);
        TextView details = Tabs.open(granted, 2).getView().findViewById(R.id.textView3);
        assertTrue(details.getText().toString().contains("Network Country ISO:de"));
        assertEquals(LABEL + "UMTS", networkLabel(granted));
    }

    @Test
    public void simInfoTabAsksForThePermissionAndFillsInOnceGranted() {
        // Started with nothing granted, so start itself records a permission dialog that is still
        // waiting for an answer.
        MainActivity withheld = Tabs.start();
        // The user turns down the request made at start, then opens the SIM info tab.
        answer(withheld, PackageManager.PERMISSION_DENIED);
        Tabs.open(withheld, 2);
        // That first dialog was answered above, so the request read here is the tab's own.
        ShadowActivity.PermissionsRequest request = shadowOf(withheld).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
        // FragmentActivity keeps the fragment's own request code in the low 16 bits.
        assertEquals(555, request.requestCode & 0xffff);
        assertEquals("RETRIEVING SIM INFO,PLEASE WAIT!", ShadowToast.getTextOfLatestToast());

        // The shadow application decides what permission checks report; the answer delivered next
        // only tells the activity the outcome.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        answer(withheld, PackageManager.PERMISSION_GRANTED);
        TextView details = Tabs.open(withheld, 2).getView().findViewById(R.id.textView3);
        assertTrue(details.getText().toString().contains("Model Number:"));
    }

    @Test
    public void eachNetworkCodeGetsItsOwnLabel() {
        MainActivity activity = Tabs.start(Manifest.permission.READ_PHONE_STATE);
        // Each network code paired with the exact line the tab shows for it.
        Object[][] labels = {
                {TelephonyManager.NETWORK_TYPE_UNKNOWN, LABEL + "Unknown"},
                {TelephonyManager.NETWORK_TYPE_GPRS, LABEL + "GPRS"},
                {TelephonyManager.NETWORK_TYPE_EDGE, LABEL + "EDGE"},
                {TelephonyManager.NETWORK_TYPE_UMTS, LABEL + "UMTS"},
                {TelephonyManager.NETWORK_TYPE_CDMA, LABEL + "CDMA"},
                {TelephonyManager.NETWORK_TYPE_EVDO_0, "          \n             EVDO rev. 0"},
                {TelephonyManager.NETWORK_TYPE_EVDO_A, LABEL + "EVDO rev. A"},
                {TelephonyManager.NETWORK_TYPE_1xRTT, LABEL + "1xRTT"},
                {TelephonyManager.NETWORK_TYPE_HSDPA, LABEL + "HSDPA"},
                {TelephonyManager.NETWORK_TYPE_HSUPA, LABEL + "HSUPA"},
                {TelephonyManager.NETWORK_TYPE_HSPA, LABEL + "HSPA"},
                {TelephonyManager.NETWORK_TYPE_IDEN, LABEL + "iDen"},
                {TelephonyManager.NETWORK_TYPE_EVDO_B, LABEL + "EVDO rev. B"},
                {TelephonyManager.NETWORK_TYPE_LTE, LABEL + "LTE"},
                {TelephonyManager.NETWORK_TYPE_EHRPD, LABEL + "eHRPD"},
                {TelephonyManager.NETWORK_TYPE_HSPAP, LABEL + "HSPA+"},
        };
        for (Object[] label : labels) {
            telephony().setNetworkType((Integer) label[0]);
            // Turning far away and back makes the tab build its view again.
            Tabs.open(activity, 6);
            Tabs.open(activity, 2);
            assertEquals(label[1], networkLabel(activity));
        }
    }

    /** Answers the next phone-state permission dialog as the system does. */
    private static void answer(MainActivity activity, int result) {
        // Takes, and removes from the queue, the oldest dialog started for a result, so answers
        // must come in the order the requests were made.
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result carries the permission names and grant codes in the extras the framework
        // reads to call the activity's permission callback.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES,
                        new String[] {Manifest.permission.READ_PHONE_STATE})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result}));
    }

    private static ShadowTelephonyManager telephony() {
        // Shadow of the application's telephony manager, whose settings the tab reads in these
        // tests.
        return shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE));
    }

    private static String networkLabel(MainActivity activity) {
        // Opening the tab that is already current only runs the looper and returns its fragment.
        return ((TextView) Tabs.open(activity, 2).getView().findViewById(R.id.textView4)).getText().toString();
    }
}
