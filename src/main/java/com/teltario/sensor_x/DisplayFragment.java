/*
 * Shows the screen's metrics and a virtual-reality message on one screen under a banner ad, with a
 * button that opens the Color_Test activity. onCreateView() reads the display metrics once into a
 * fixed text and sets the no-VR message when no gyroscope exists. While the fragment is resumed it
 * listens to the gyroscope and accelerometer, and a gyroscope event swaps in the VR message, so
 * which message shows depends on the device having a gyroscope.
 */
package com.teltario.sensor_x;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class DisplayFragment extends android.support.v4.app.Fragment implements SensorEventListener, View.OnClickListener {

    /**
     * Holds the VR message; written from onCreateView() and onSensorChanged().
     */
    TextView vrText;
    SensorManager sensorManager;
    Sensor sensor;

    public static DisplayFragment newInstance() {
        return new DisplayFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_display, container, false);

        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed object in place; the values are read once here, so a later
        // rotation or display change does not update the text.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);


        AdView mAdView = new AdView(getActivity());
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.linear);
        layout.addView(mAdView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView.loadAd(adRequestBuilder.build());

        // to check screen density in logical pixels
        String screenDensity = "\n\n   Logical density: " + metrics.density + "\n";
        // to check screen density in dpi
        screenDensity += "\n   Screen density(dpi): " + metrics.densityDpi + "\n";
        // to check screen height in absolute pixels
        screenDensity += "\n   Absolute height(pixels): " + metrics.heightPixels + "\n";
        // to check screen width in absolute pixels
        screenDensity += "\n   Absolute width(pixels): " + metrics.widthPixels + "\n";
        // to check scaling factor
        screenDensity += "\n   Scaling factor: " + metrics.scaledDensity + "\n";

        // to display

        TextView metricsText = (TextView) rootView.findViewById(R.id.strScreenDIP);
        // Example: a 480 dpi screen shows Logical density 3.0, since density is dpi divided by
        // 160, and scaledDensity matches density unless the user's font size setting scales it.
        metricsText.setText(screenDensity);

        vrText = (TextView) rootView.findViewById(R.id.tv1);
        Button cTest = (Button) rootView.findViewById(R.id.button);
        cTest.setOnClickListener(this);
        // Without a gyroscope no gyroscope event can arrive, so the no_vr text set here is never
        // replaced.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {


            vrText.setText(getResources().getString(R.string.no_vr));
        }


        return rootView;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onClick(View v) {
        // Launches Color_Test over the current activity; while it covers this screen the fragment
        // is paused, so its sensor listeners are removed until it resumes.
        startActivity(new Intent(getActivity(), Color_Test.class));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Accelerometer events also arrive, from onResume(), but only gyroscope events change the text,
        // and each one sets the same string.
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            vrText.setText(getResources().getText(R.string.vr_content));
        }


    }

    @Override
    public void onResume() {
        // sensorManager is assigned only in onCreateView(), so this method and onPause() depend on
        // it having run first.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
    }

    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

}
