/*
 * Shows live readings from up to ten device sensors, one TextView each. onCreateView binds the
 * views, adds a banner ad and writes an error string into each view whose sensor the device lacks.
 * onResume registers this fragment as listener for the continuous sensors and requests the
 * one-shot significant motion trigger, and onPause removes both. Readings arrive in
 * onSensorChanged, which picks the target view by sensor type and overwrites its text, so each
 * view shows only the latest event. Registration happens after onCreateView in the lifecycle, so
 * the view fields are set before any event arrives.
 */
package com.teltario.sensor_x;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SensorFragment extends android.support.v4.app.Fragment implements SensorEventListener {
    /**
     * Fetched in onCreateView and used by onResume and onPause, which the lifecycle runs only
     * after the view exists.
     */
    SensorManager sensorManager;
    Sensor sensor;
    /**
     * Each view belongs to one sensor and holds either the error message from onCreateView or the
     * text of that sensor's latest event.
     */
    TextView stepCounter,rotationVector,heartRate,temperature,
            motion, magnetometer,gyroscope,stepDetector,
            pressure,humidity;


    // Reports once for each request made in onResume(), as the sensor disables itself on firing.
    TriggerEventListener motionListener = new TriggerEventListener() {
        @Override
        public void onTrigger(TriggerEvent event) {
            // Significant motion reports values[0] as 1.0, so the view reads two blank lines
            // followed by X1.0.
            motion.setText("\n\n" + "X" + event.values[0]);
        }
    };

    public SensorFragment() {
    }

    /**
     * Takes no arguments, so no Bundle is attached; the empty constructor above is what the
     * framework uses when it recreates the fragment.
     */
    public static SensorFragment newInstance() {
        SensorFragment fragment = new SensorFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_activitynew, container,
                false);
        sensorManager = (SensorManager)getActivity().getSystemService(Context.SENSOR_SERVICE);


        stepCounter = (TextView) v.findViewById(R.id.stepc);
        rotationVector = (TextView) v.findViewById(R.id.geom);
        heartRate = (TextView) v.findViewById(R.id.heart);
        temperature = (TextView) v.findViewById(R.id.temp);
        motion = (TextView)  v.findViewById(R.id.motion);
        magnetometer = (TextView) v.findViewById(R.id.mags);
        gyroscope = (TextView) v.findViewById(R.id.gyros);
        stepDetector = (TextView) v.findViewById(R.id.stepdect);
        pressure = (TextView) v.findViewById(R.id.press);
        humidity = (TextView) v.findViewById(R.id.rel);


        // Same banner setup as the ads page: the AdView is built in code, given its unit id and
        // size before loadAd, then appended to the linear layout.
        final AdView adView = new AdView(getActivity());
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.BANNER);
        final LinearLayout myLayout =
                (LinearLayout) v.findViewById(R.id.linear);
        myLayout.addView(adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        // A null default sensor means the device lacks that type; because onResume never registers
        // a null sensor, no reading ever replaces this error text.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) == null) {
            rotationVector.setText(getResources().getText(R.string.error_message));
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) == null) {
            stepCounter.setText(getResources().getText(R.string.error_message));
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE) == null) {
            heartRate.setText(getResources().getText(R.string.error_message));
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE) == null) {
            temperature.setText(getResources().getText(R.string.error_message));
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION) == null) {
            motion.setText(getResources().getText(R.string.error_message));
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED) == null) {
            magnetometer.setText(getResources().getText(R.string.error_message));
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED) == null) {
            gyroscope.setText(getResources().getText(R.string.error_message));
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE) == null) {
            pressure.setText(getResources().getText(R.string.error_message));
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY) == null) {
            humidity.setText(getResources().getText(R.string.error_message));
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) == null) {
            stepDetector.setText(getResources().getText(R.string.error_message));
        }



        return v;
    }


    /**
     * Accuracy changes are ignored, so readings are shown whatever accuracy they report.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event carries one sensor type, so at most one of these independent checks matches.
        // The step counter's values[0] is the running total since the last reboot, so an event of
        // 1234.0 shows a space, two line breaks and 1234.0.
        if(event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            float step_counter = event.values[0];
            stepCounter.setText(" " + "\n\n"+ step_counter);
        }

        if (event.sensor.getType() == Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) {
            // values[0..2] are the rotation axis scaled by sin(θ/2) and values[3] is cos(θ/2), the
            // unit-quaternion form the labels show; an event of 0, 0, 0.7071, 0.7071 is a
            // 90-degree turn about z.
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float w = event.values[3];

            rotationVector.setText(" " + "\n\n " + " x.sin(θ/2):"+ x+"\n\n " + " y.sin(θ/2):"+ y+"\n\n " + " z.sin(θ/2):"+ z+"\n\n " + " cos(θ/2):"+ w+ "\n");
        }

        if(event.sensor.getType() == Sensor.TYPE_HEART_RATE) {
            float heart_rate = event.values[0];
            // Heart rate arrives in beats per minute.
            heartRate.setText("\n\n"+"X" + heart_rate);
        }

        if(event.sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE) {
            float temp = event.values[0];
            // Ambient temperature is in degrees Celsius.
            temperature.setText("\n\n" + "X" + temp);
        }

        if (event.sensor.getType() == Sensor.TYPE_SIGNIFICANT_MOTION) {
            float significant_motion = event.values[0];
            motion.setText("\n\n" + "X" + significant_motion);

        }

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED) {
            // Uncalibrated events also carry bias estimates in values[3..5]; only the raw x, y and
            // z in microtesla are shown.
            float mX = event.values[0];
            float mY = event.values[1];
            float mZ = event.values[2];


            magnetometer.setText( " " +"\n\n"+ " X:"+ mX + "μT" +"\n\n"+" Y:"+ mY +"μT"+" \n\n " + " Z:"+ mZ + "μT"+"\n") ;
        }

        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE_UNCALIBRATED) {
            // As with the magnetometer, only the raw rates in values[0..2] are shown and the drift
            // estimates in values[3..5] are left out.
            float gX = event.values[0];
            float gY = event.values[1];
            float gZ = event.values[2];

            gyroscope.setText(" " + "\n\n" + " X:" + gX + "rad/s" + "\n\n" + " Y:" + gY + "rad/s" + "\n\n" + " Z:" + gZ + "rad/s" + "\n");
        }

        if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            // The step detector sends one event per step with values[0] equal to 1.0, so this view
            // keeps showing X1.0 rather than a count.
            float step_det = event.values[0];
            stepDetector.setText("\n\n" + "X" + step_det);
        }

        if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
            // Pressure is in hectopascals, the same as millibar.
            float air_pressure = event.values[0];
            pressure.setText("\n\n" + "X" + air_pressure);
        }

        if (event.sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY) {
            // Relative humidity is a percentage.
            float relative_humidity = event.values[0];
            humidity.setText("\n\n" + "X" + relative_humidity);
        }


    }
    @Override
    public void onResume() {
        // Registration happens here and removal in onPause(), so listeners are held only between the two
        // calls. A null sensor is not registered, because registerListener returns false for it.
        // SENSOR_DELAY_NORMAL asks for roughly 200 ms between events.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE),
                SensorManager.SENSOR_DELAY_NORMAL);
        // Significant motion is a one-shot trigger sensor, which registerListener refuses, and
        // requestTriggerSensor throws for a null sensor.
        Sensor significantMotion = sensorManager.getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION);
        if (significantMotion != null)
            sensorManager.requestTriggerSensor(motionListener, significantMotion);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY),
                SensorManager.SENSOR_DELAY_NORMAL);

        super.onResume();
    }

    @Override
    public void onPause() {
        // A single call removes every registration made in onResume() for this listener.
        sensorManager.unregisterListener(this);
        // A null sensor cancels motionListener's requests for every sensor, so a trigger that has
        // not fired yet cannot update the view while the fragment is paused.
        sensorManager.cancelTriggerSensor(motionListener, null);
        super.onPause();
    }

}
