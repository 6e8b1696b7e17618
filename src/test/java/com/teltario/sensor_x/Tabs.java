/*
 * Test helper shared by every test class: it starts MainActivity with chosen permissions and
 * sensors, feeds sensor readings, and turns the view pager, always running the main looper so that
 * the page's fragment and views are in place before a test reads them.
 */
package com.teltario.sensor_x;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** Starts the app as Android does, on a device with the given sensors, and turns to a tab as a user does. */
final class Tabs {

    private Tabs() {
    }

    static MainActivity start(String... granted) {
        return start(new int[0], granted).get();
    }

    /** Starts with a sensor of each given type present. */
    static ActivityController<MainActivity> start(int[] sensorTypes, String... granted) {
        // INTERNET is granted at install on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Permissions are granted before the activity is built, so its first checks at start see
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        for (int type : sensorTypes) {
            // Sensors are added after building but before setup, so they are already present when
            // setup runs onCreate and onResume.
            sensors(controller.get()).addSensor(ShadowSensor.newInstance(type));
        }
        return controller.setup();
    }

    static ShadowSensorManager sensors(MainActivity activity) {
        return shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
    }

    /** Delivers a reading of the given type to the listeners of that sensor. */
    static void send(MainActivity activity, int type, float... values) {
        // Uses the default sensor of the type, the one added through sensors(), so the event
        // reaches the listeners registered for it.
        Sensor sensor = ((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(type);
        sensors(activity).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
    }

    static Fragment open(MainActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page's fragment with the pager id and the position; null
        // comes back if that page has no fragment.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + position);
    }
}
