/*
 * Shows live readings from many device sensors on one screen, one text view per sensor type, under
 * a banner ad. onCreateView() inflates the layout, binds the text views, and writes an error
 * message into each view whose sensor type has no default sensor. onResume() registers this
 * fragment as the listener for each type and onPause() removes it, so readings flow only while the
 * fragment is resumed. onSensorChanged() picks the view by the event's sensor type and replaces
 * its text, so each view shows only the latest sample.
 */
package com.teltario.sensor_x;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AllSensorFragment extends android.support.v4.app.Fragment implements SensorEventListener {

    /**
     * One text view per displayed sensor type; all are bound in onCreateView(), which runs before
     * onResume() registers for events, so onSensorChanged() always finds them set.
     */
    TextView accText, lightText, proximityText, gravityText, gyroText, magneticText, rotationText, linearText, orientationText, gameText;
    /**
     * Assigned in onCreateView() and read again in onResume() and onPause(); those callbacks rely
     * on onCreateView() having run first in the fragment lifecycle.
     */
    SensorManager sensorManager;
    Sensor sensor;

    /**
     * Builds the fragment with no arguments; all setup waits for onCreateView().
     */
    public static AllSensorFragment newInstance() {
        return new AllSensorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned unattached and the container
        // adds it itself.
        View rootView = inflater.inflate(R.layout.activity_allsensor, container, false);
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        accText = (TextView) rootView.findViewById(R.id.acc);
        lightText = (TextView) rootView.findViewById(R.id.light);
        proximityText = (TextView) rootView.findViewById(R.id.prox);
        gravityText = (TextView) rootView.findViewById(R.id.grav);
        gyroText = (TextView) rootView.findViewById(R.id.gyro);
        magneticText = (TextView) rootView.findViewById(R.id.mag);

        rotationText = (TextView) rootView.findViewById(R.id.rot);
        linearText = (TextView) rootView.findViewById(R.id.lin);
        gameText = (TextView) rootView.findViewById(R.id.game);
        orientationText = (TextView) rootView.findViewById(R.id.orient);

        // The banner is built in code and appended as the last child of the R.id.linear layout;
        // loadAd starts an asynchronous request, so the banner fills in later while the rest of
        // the view is already shown.
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.linear);
        layout.addView(mAdView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView.loadAd(adRequestBuilder.build());


        // Each check below asks for the default sensor of one type; null means the device has
        // none, so no event of that type will ever arrive and the error text set here stays. A
        // present sensor leaves the view as inflated until its first event replaces the text.
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {

            accText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION) == null) {

            linearText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }

        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) == null) {

            lightText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY) == null) {

            proximityText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY) == null) {

            gravityText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {

            gyroText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {

            magneticText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) {

            rotationText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR) == null) {

            gameText.setText("\n\nERROR , SENSOR IS NOT PRESENT IN YOUR DEVICE");
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION) == null) {

            // Unlike the other checks, this message comes from the R.string.error_message resource
            // rather than a literal, so it follows the app's resources and locale.
            orientationText.setText(getResources().getText(R.string.error_message));
        }

        return rootView;
    }

    /**
     * Accuracy changes are ignored; the interface requires this method, and the shown values never
     * include an accuracy level.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Dispatches on the event's sensor type. Types with no branch here, such as the step and
     * temperature sensors also registered in onResume(), leave every view unchanged.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event carries one sensor's sample in values[]; for the three-axis types below,
        // indexes 0, 1 and 2 are the x, y and z axes of the device frame.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float X = event.values[0];
            float Y = event.values[1];
            float Z = event.values[2];
            accText.setText(" \n\n  X:" + X + "m/s2\n\n  Y:" + Y + "m/s2\n\n  Z:" + Z + "m/s2\n\n");

            // Squared magnitude of the acceleration vector; no square root is taken, so the test
            // below works in squared units. At rest with readings (0, 0, 9.81) this is about
            // 96.24.
            float accelerationSquared = (X * X + Y * Y + Z * Z);

            // 96.17039 is the square of standard gravity 9.80665, so the ratio is the squared
            // magnitude in g² units; the resting example gives 96.24 / 96.17 ≈ 1.0007.
            float Gfactor = (accelerationSquared / 96.17039F);
            // The ratio reaches 2 once the squared magnitude is at least about 192.34, a magnitude
            // of about 13.87 m/s²; YES then overwrites the X, Y, Z text set just above, and the
            // next reading under that limit puts the values back.
            if (Gfactor >= 2) {
                accText.setText("YES");
            }
            /*
            Ax^2 + Ay^2 + Az^2
                Gforce = ----------------------
                g^2
            2g = 19.62   = 9.81 * 2
            4g = 39.24
            6g = 58.86
            8g = 78.48
            10g = 98.1
            15g = 147.15
            20g = 196.2
            25g  = 245.25
                */
        } else if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // A light sensor reports a single value, the illuminance in lux, so only values[0] is
            // read.
            float LUX = event.values[0];
            lightText.setText("    \n\n  " + LUX + "lx");
        } else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            // Only an exact 0 counts as NEAR; any other reading, such as 5.0, shows FAR.
            if (event.values[0] == 0) {
                proximityText.setText("\n\n  NEAR");
            } else proximityText.setText("\n\n  FAR");
        } else if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            // Gravity is reported per axis in m/s², apart from the device's own motion, so a
            // device lying flat shows nearly all of it on one axis.
            float G_X = event.values[0];
            float G_Y = event.values[1];
            float G_Z = event.values[2];
            gravityText.setText("\n\n  X:" + G_X + "m/s2\n\n  Y:" + G_Y + "m/s2\n\n  Z:" + G_Z + "m/s2 ");
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            float gX = event.values[0]; // Angular speed around the x-axis
            float gY = event.values[1]; // Angular speed around the y-axis
            float gZ = event.values[2]; // Angular speed around the z-axis
            gyroText.setText(" \n\n  X:" + gX + "rad/s\n \n  Y:" + gY + "rad/s\n\n  Z:" + gZ + "rad/s");
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float mX = event.values[0]; // Ambient magnetic field around the x-axis
            float mY = event.values[1]; // Ambient magnetic field around the y-axis
            float mZ = event.values[2]; // Ambient magnetic field around the z-axis
            magneticText.setText("  \n\n  X:" + mX + "μT\n\n  Y:" + mY + "μT\n\n  Z:" + mZ + "μT");
        } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            // The first three rotation-vector values are the unitless x, y and z components; any
            // further values in the array are not shown.
            float rX = event.values[0];
            float rY = event.values[1];
            float rZ = event.values[2];
            rotationText.setText(" \n\n  X:" + rX + "\n\n  Y:" + rY + "\n\n  Z:" + rZ);
        } else if (event.sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
            // Linear acceleration has gravity removed, so a device at rest reads close to zero on
            // every axis.
            float lX = event.values[0];
            float lY = event.values[1];
            float lZ = event.values[2];
            linearText.setText("\n\n  X:" + lX + "m/s2\n\n  Y:" + lY + "m/s2\n\n  Z:" + lZ + "m/s2");
        } else if (event.sensor.getType() == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            // Shown like the rotation vector, but the game rotation vector does not use the
            // magnetic field, so its heading has no fixed reference to north.
            float GameX = event.values[0];
            float GameY = event.values[1];
            float GameZ = event.values[2];
            gameText.setText(" \n\n  X:" + GameX + "\n\n  Y:" + GameY + "\n\n  Z:" + GameZ);
        } else if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Orientation values come in degrees, azimuth first, then pitch, then roll, which the
            // degree signs in the text reflect.
            float Azimuth = event.values[0];
            float Pitch = event.values[1];
            float Roll = event.values[2];
            orientationText.setText(" \n\n  Azimuth:" + Azimuth + "°\n\n  Pitch:" + Pitch + "°\n\n  Roll:" + Roll + "°\n\n");
        }

    }

    /**
     * Registers this listener for thirteen sensor types at SENSOR_DELAY_NORMAL, then calls
     * super.onResume(). Types the device lacks give a null sensor from getDefaultSensor.
     */
    @Override
    public void onResume() {
        // Every registration names this same listener, so events of all types reach the one
        // onSensorChanged(), which tells them apart by sensor type.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE),
                SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
    }

    @Override
    public void onPause() {
        // One call removes this listener from every sensor it was registered for in onResume().
        sensorManager.unregisterListener(this);
        super.onPause();
    }
}
