/*
 * Robolectric tests of the sensor and screen tabs. Each test starts the app with a chosen set of
 * sensor types, delivers readings to the app's listeners through Tabs.send, and compares the exact
 * text of the page's views, spaces and line breaks included. A type left out of the set makes its
 * line show the not-present message.
 */
package com.teltario.sensor_x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorTabsTest {

    /**
     * Shown on the line of any sensor type the device lacks.
     */
    private static final String NOT_PRESENT = "\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE";

    @Test
    public void sensorsTabShowsReadingsAndTheNotPresentMessage() {
        MainActivity activity = Tabs.start(new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LIGHT}).get();
        Tabs.send(activity, Sensor.TYPE_ACCELEROMETER, 1, 2, 3);
        Tabs.send(activity, Sensor.TYPE_LIGHT, 120);

        // The readings were sent before the tab was turned to; the views must still hold them when
        // read.
        View page = Tabs.open(activity, 0).getView();
        assertEquals(" \n\n  X:1.0m/s2\n\n  Y:2.0m/s2\n\n  Z:3.0m/s2\n\n", text(page, R.id.acc));
        assertEquals("    \n\n  120.0lx", text(page, R.id.light));
        assertEquals(NOT_PRESENT, text(page, R.id.prox));
        assertEquals(NOT_PRESENT, text(page, R.id.orient));
    }

    @Test
    public void accelerometerSaysYesOnceItsGFactorReachesTwoAndProximityIsNearOnlyAtZero() {
        MainActivity activity = Tabs.start(new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_PROXIMITY}).get();
        View page = Tabs.open(activity, 0).getView();

        // 13.87 squared over 96.17039 is just over 2; 13.86 squared is just under it.
        Tabs.send(activity, Sensor.TYPE_ACCELEROMETER, 0, 0, 13.87f);
        // In numbers: 13.87² = 192.38, over 96.17 gives 2.0004, and the whole line becomes YES
        // instead of the three readings.
        assertEquals("YES", text(page, R.id.acc));
        Tabs.send(activity, Sensor.TYPE_ACCELEROMETER, 0, 0, 13.86f);
        // At 13.86² = 192.10, about 1.9975, the line falls back to the three readings.
        assertEquals(" \n\n  X:0.0m/s2\n\n  Y:0.0m/s2\n\n  Z:13.86m/s2\n\n", text(page, R.id.acc));

        Tabs.send(activity, Sensor.TYPE_PROXIMITY, 0);
        assertEquals("\n\n  NEAR", text(page, R.id.prox));
        // Any nonzero distance, even 0.5, counts as far.
        Tabs.send(activity, Sensor.TYPE_PROXIMITY, 0.5f);
        assertEquals("\n\n  FAR", text(page, R.id.prox));
    }

    @Test
    public void moreSensorsTabShowsReadingsAndTheNotPresentMessage() {
        MainActivity activity = Tabs.start(new int[] {Sensor.TYPE_PRESSURE, Sensor.TYPE_HEART_RATE}).get();
        Tabs.send(activity, Sensor.TYPE_PRESSURE, 1013.25f);
        Tabs.send(activity, Sensor.TYPE_HEART_RATE, 72);

        View page = Tabs.open(activity, 1).getView();
        // Single-value sensors show after an X, with the float printed as Java prints it, so 72
        // becomes 72.0.
        assertEquals("\n\nX1013.25", text(page, R.id.press));
        assertEquals("\n\nX72.0", text(page, R.id.heart));
        assertEquals(NOT_PRESENT, text(page, R.id.rel));
    }

    @Test
    public void moreSensorsTabShowsStepsAndTheRotationVectorsFourValues() {
        MainActivity activity = Tabs.start(new int[] {Sensor.TYPE_STEP_COUNTER, Sensor.TYPE_STEP_DETECTOR,
                Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR}).get();
        Tabs.send(activity, Sensor.TYPE_STEP_COUNTER, 1234);
        Tabs.send(activity, Sensor.TYPE_STEP_DETECTOR, 1);
        // The rotation vector takes four values; the fourth is shown on the cos(θ/2) line.
        Tabs.send(activity, Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR, 0.1f, 0.2f, 0.7f, 0.6f);

        View page = Tabs.open(activity, 1).getView();
        assertEquals(" \n\n1234.0", text(page, R.id.stepc));
        assertEquals("\n\nX1.0", text(page, R.id.stepdect));
        assertEquals(" \n\n  x.sin(θ/2):0.1\n\n  y.sin(θ/2):0.2\n\n  z.sin(θ/2):0.7\n\n  cos(θ/2):0.6\n",
                text(page, R.id.geom));
    }

    @Test
    public void screenTabShowsMetricsAndVrByGyroscope() {
        MainActivity activity = Tabs.start();
        View page = Tabs.open(activity, 3).getView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        String text = text(page, R.id.strScreenDIP);
        // Compared with the metrics Robolectric reports, so the check holds for any configured
        // screen.
        assertTrue(text.contains("Logical density: " + metrics.density + "\n"));
        assertTrue(text.contains("Absolute width(pixels): " + metrics.widthPixels + "\n"));
        assertEquals(activity.getString(R.string.no_vr), text(page, R.id.tv1));

        // With a gyroscope the tab, built again, shows vr_content once the gyroscope reports.
        Tabs.sensors(activity).addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
        // Page 7 is far enough away that page 3's view is dropped; without this detour the old
        // view would keep the no-VR text.
        Tabs.open(activity, 7);
        page = Tabs.open(activity, 3).getView();
        // Until the gyroscope reports, the line is empty rather than showing no_vr.
        assertEquals("", text(page, R.id.tv1));
        Tabs.send(activity, Sensor.TYPE_GYROSCOPE, 0, 0, 1);
        assertEquals(activity.getString(R.string.vr_content), text(page, R.id.tv1));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
