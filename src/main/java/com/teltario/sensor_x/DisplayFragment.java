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

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;

/**
 * Shows display metrics and whether a gyroscope is present, and opens Color_Test from its button.
 */
public class DisplayFragment extends android.support.v4.app.f implements SensorEventListener, View.OnClickListener {

    TextView vrText;
    SensorManager sensorManager;
    Sensor sensor;

    public static DisplayFragment newInstance() {
        return new DisplayFragment();
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_display, container, false);

        sensorManager = (SensorManager) g().getSystemService(Context.SENSOR_SERVICE);
        // getMetrics fills this object in place; the text below reads it only after that call.
        DisplayMetrics metrics = new DisplayMetrics();
        g().getWindowManager().getDefaultDisplay().getMetrics(metrics);


        com.google.android.gms.ads.f mAdView = new com.google.android.gms.ads.f(g());
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.setAdSize(e_2.a);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.linear);
        layout.addView(mAdView);
        d_2.a adRequestBuilder = new d_2.a();
        mAdView.a(adRequestBuilder.a());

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

        TextView splash = (TextView) rootView.findViewById(R.id.strScreenDIP);
        splash.setText(screenDensity);

        vrText = (TextView) rootView.findViewById(R.id.tv1);
        Button cTest = (Button) rootView.findViewById(R.id.button);
        cTest.setOnClickListener(this);
        // no_vr is shown only when no gyroscope exists; otherwise the first gyroscope event
        // replaces the text with vr_content.
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) == null) {


            vrText.setText(h().getString(R.string.no_vr));
        }


        return rootView;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onClick(View v) {
        // Every click sends a new Intent for Color_Test.
        a(new Intent(g(), Color_Test.class));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Accelerometer events also arrive, from p(), but only gyroscope events change the text,
        // and each one sets the same string.
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            vrText.setText(h().getText(R.string.vr_content));
        }


    }

    @Override
    public void p() {
        // sensorManager is assigned only in a(), so this method and q() depend on a() having run
        // first.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
                SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        super.p();
    }

    @Override
    public void q() {
        sensorManager.unregisterListener(this);
        super.q();
    }

}
