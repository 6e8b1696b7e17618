/*
 * Robolectric tests of the battery tab at position 4. Each test sends battery broadcasts through
 * the application, runs the main looper so the app's receiver handles them at once, and reads back
 * the text views of the tab's page. The fixture starts the app and turns to the tab before every
 * test, so each test sees a fresh activity whose page was built once.
 */
package com.teltario.sensor_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BatteryInfoTest {

    private MainActivity activity;
    /**
     * Root view of the battery tab as built in the fixture; text() reads from it, so after the
     * tab's view is rebuilt it would still hold the old views.
     */
    private View page;

    @Before
    public void openBatteryTab() {
        activity = Tabs.start();
        page = Tabs.open(activity, 4).getView();
    }

    @Test
    public void batteryBroadcastShowsEachLineInItsOwnView() {
        // Level 7 of scale 9 is 77.8 %, shown as 77, so the percentage is cut down rather than
        // rounded; temperature 312 shows as 31.2 because the extra is in tenths of a degree.
        send(charging());

        assertEquals("Health : Good", text(R.id.healthTv));
        assertEquals("Battery Percentage : 77 %", text(R.id.batteryPctTv));
        assertEquals("\nPlugged : USB", text(R.id.pluggedTv));
        assertEquals("\n\nBattery Charging Status : Charging", text(R.id.chargingStatusTv));
        assertEquals("\nTechnology : Li-ion", text(R.id.technologyTv));
        assertEquals("\nTemperature : 31.2\u00b0C", text(R.id.temperatureTv));
        assertEquals("\nVoltage : 4100 mV", text(R.id.voltageTv));

        // With no battery present only the toast changes; the lines keep the values of the
        // previous broadcast.
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PRESENT, false));
        assertEquals("No Battery present", ShadowToast.getTextOfLatestToast());
        assertEquals("Health : Good", text(R.id.healthTv));
        assertEquals("\nPlugged : USB", text(R.id.pluggedTv));

        // Charger events carry no battery extras and show no toast.
        ShadowToast.reset();
        send(new Intent(Intent.ACTION_POWER_CONNECTED));
        // Without the reset above, the earlier toast would still be the latest and this check
        // would fail.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRebuiltTabKeepsOneReceiver() {
        // Turning far away and back builds the tab's view again.
        Tabs.open(activity, 0);
        // Counts the application's receivers that listen for battery changes; one left over from
        // the first page view would make this 2.
        Tabs.open(activity, 4);
        long receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)).count();
        assertEquals(1, receivers);
    }

    @Test
    public void unusableValuesLeaveTheirLinesAndOthersGetTheDefaults() {
        send(charging());
        // Unknown health and status, an empty technology and zero temperature and voltage leave
        // those lines as they were; plugged 0 is not skipped but shows as Not plugged.
        send(battery(BatteryManager.BATTERY_HEALTH_UNKNOWN, 0, BatteryManager.BATTERY_STATUS_UNKNOWN, "", 0, 0));

        assertEquals("Health : Good", text(R.id.healthTv));
        assertEquals("\nPlugged : Not plugged", text(R.id.pluggedTv));
        assertEquals("\n\nBattery Charging Status : Charging", text(R.id.chargingStatusTv));
        assertEquals("\nTechnology : Li-ion", text(R.id.technologyTv));
        assertEquals("\nTemperature : 31.2\u00b0C", text(R.id.temperatureTv));
        assertEquals("\nVoltage : 4100 mV", text(R.id.voltageTv));

        send(battery(BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_PLUGGED_AC,
                BatteryManager.BATTERY_STATUS_NOT_CHARGING, "Li-ion", 312, 4100));
        assertEquals("\n\nBattery Charging Status : Discharging", text(R.id.chargingStatusTv));
    }

    @Test
    public void capacityIsTheChargeCounterScaledUpByThePercentage() {
        BatteryManager batteryManager = (BatteryManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BATTERY_SERVICE);
        // The charge counter is in microampere-hours: 2,000,000 µAh is 2000 mAh at 50 %, so a full
        // battery holds 2000 * 100 / 50 = 4000 mAh.
        shadowOf(batteryManager).setLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2000000);
        shadowOf(batteryManager).setLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 50);
        send(charging());

        assertEquals("\nCapacity : 4000 mAh", text(R.id.capacityTv));
    }

    /** Good health, level 7 of scale 9, USB, charging, Li-ion, 31.2 degrees, 4100 mV. */
    private static Intent charging() {
        return battery(BatteryManager.BATTERY_HEALTH_GOOD, BatteryManager.BATTERY_PLUGGED_USB,
                BatteryManager.BATTERY_STATUS_CHARGING, "Li-ion", 312, 4100);
    }

    /**
     * Builds a battery-changed broadcast with a battery present and a fixed level of 7 out of 9;
     * only the other values vary between calls.
     */
    private static Intent battery(int health, int plugged, int status, String technology, int temperature,
                                  int voltage) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_HEALTH, health)
                .putExtra(BatteryManager.EXTRA_LEVEL, 7)
                .putExtra(BatteryManager.EXTRA_SCALE, 9)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, technology)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage);
    }

    private static void send(Intent intent) {
        // Delivery is posted to the main looper, so nothing reaches the receiver until idle() runs
        // the queued work.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
