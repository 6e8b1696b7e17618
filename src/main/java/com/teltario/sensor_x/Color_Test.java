/*
 * Fills the screen with one full-size view coloured red, and on each tap of that view moves the
 * index one step through the fixed colour list and repaints it, so the index is the activity's
 * only state.
 */
package com.teltario.sensor_x;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Colour test of the display: fills the whole screen with one solid colour, and each tap shows the
 * next colour of the list, coming back to the first after the last.
 */
public class Color_Test extends AppCompatActivity implements View.OnClickListener {

    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK};
    private int colorIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View screen = new View(this);
        screen.setBackgroundColor(COLORS[colorIndex]);
        screen.setOnClickListener(this);
        setContentView(screen);
    }

    @Override
    public void onClick(View v) {
        // Wraps after the last entry: from index 4 (black), (4 + 1) % 5 = 0 gives red again.
        colorIndex = (colorIndex + 1) % COLORS.length;
        v.setBackgroundColor(COLORS[colorIndex]);
    }
}
