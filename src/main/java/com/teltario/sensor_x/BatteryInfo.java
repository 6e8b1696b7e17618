/*
 * Shows live battery readings in a fragment by listening for battery broadcasts and writing each
 * reading into its own TextView. onCreateView inflates the layout, binds the eight TextView fields
 * and then registers batteryReceiver on the host activity. Every delivered intent goes to
 * updateBatteryInfo, which decodes the BatteryManager extras and calls getBatteryCapacity for an
 * estimated full capacity. onDestroyView unregisters the same receiver, so listening lasts as long
 * as the view does. A banner ad is also appended to the layout.
 */
package com.teltario.sensor_x;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BatteryInfo extends Fragment {
    /**
     * These are bound in onCreateView before the receiver is registered, and updateBatteryInfo
     * writes to them, so they are null until the view exists. Each one keeps its last text when a
     * later intent lacks the matching value.
     */
    TextView healthText, batteryPercentText, pluggedText, chargingStatusText, capacityText,
            voltageText, temperatureText, technologyText;

    public static BatteryInfo newInstance() {
        return new BatteryInfo();
    }

    /**
     * The receiver is held in a field so that the exact instance passed to registerReceiver can
     * later be passed to unregisterReceiver; a new receiver object would not match the
     * registration.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBatteryInfo(intent);
        }
    };

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state reaches the
     * receiver soon after registering instead of waiting for the next change. The two charger
     * actions arrive only on plug or unplug. Registration goes through getActivity(), so the
     * fragment must be attached when this runs.
     */
    private void registerBatteryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        getActivity().registerReceiver(batteryReceiver, filter);
    }

    /**
     * Runs for every received intent. Nothing is updated unless EXTRA_PRESENT is true; in that
     * case a battery change shows only a short toast, and the charger intents, which never carry
     * it, nothing.
     */
    private void updateBatteryInfo(Intent intent) {
        if (intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)) {

            // -1 marks "no match". An absent EXTRA_HEALTH (default 0), or a value not listed here
            // such as BATTERY_HEALTH_UNKNOWN, leaves healthText unchanged.
            int healthResourceId = -1;
            switch (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
                case BatteryManager.BATTERY_HEALTH_COLD:
                    healthResourceId = R.string.battery_health_cold;
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    healthResourceId = R.string.battery_health_dead;
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    healthResourceId = R.string.battery_health_good;
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    healthResourceId = R.string.battery_health_overheat;
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    healthResourceId = R.string.battery_health_over_voltage;
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    healthResourceId = R.string.battery_health_unspecified_failure;
                    break;
            }
            if (healthResourceId != -1)
                healthText.setText("Health : " + getString(healthResourceId));

            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level != -1 && scale != -1) {
                // The float division keeps the fraction before scaling, and the cast then
                // truncates. For example, level 2 with scale 3 gives 0.6667 × 100 = 66.67, shown
                // as 66 %; integer division would show 0 % for any level below scale.
                int batteryPct = (int) (level / (float) scale * 100);
                batteryPercentText.setText("Battery Percentage : " + batteryPct + " %");
            }

            int pluggedOrPowerSourceResourceId = -1;
            // A missing EXTRA_PLUGGED defaults to 0, which, like any unlisted value, reaches the
            // default branch. So pluggedText is always rewritten, showing the not-plugged string
            // when no power source matches.
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            switch (plugged) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    pluggedOrPowerSourceResourceId = R.string.battery_plugged_ac;
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    pluggedOrPowerSourceResourceId = R.string.battery_plugged_usb;
                    break;
                case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                    pluggedOrPowerSourceResourceId = R.string.battery_plugged_wireless;
                    break;
                default:
                    pluggedOrPowerSourceResourceId = R.string.battery_plugged_none;
                    break;
            }
            pluggedText.setText("\nPlugged : " + getString(pluggedOrPowerSourceResourceId));

            int statusResourceId = -1;
            // Only BATTERY_STATUS_UNKNOWN keeps the -1 sentinel and skips the update.
            // NOT_CHARGING, DISCHARGING, a missing extra (default -1) and any other value all fall
            // to the default branch and show the discharging string.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    statusResourceId = R.string.battery_status_charging;
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    statusResourceId = R.string.battery_status_full;
                    break;
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                default:
                    statusResourceId = R.string.battery_status_discharging;
                    break;
            }
            if (statusResourceId != -1)
                chargingStatusText.setText("\n\nBattery Charging Status : " + getString(statusResourceId));

            // getExtras() returns null for an intent with no extras, so it is checked before the
            // technology string is read from it.
            if (intent.getExtras() != null) {
                String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
                if (!"".equals(technology))
                    technologyText.setText("\nTechnology : " + technology);
            }

            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            if (temperature > 0) {
                // The raw value is divided by 10f, reading it as tenths of a degree, so 312
                // becomes 31.2 °C. A missing extra (default 0), or any value not above zero,
                // leaves the text unchanged.
                float temp = temperature / 10f;
                temperatureText.setText("\nTemperature : " + temp + "\u00b0C");
            }

            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            if (voltage > 0) {
                // The value is shown unconverted with an mV label; 0, the default when the extra
                // is absent, skips the update.
                voltageText.setText("\nVoltage : " + voltage + " mV");
            }

            // The capacity is queried again for every intent. Integer division by 1000 drops the
            // remainder, so 2,500,000 from getBatteryCapacity reads as 2500 mAh.
            long capacity = getBatteryCapacity(getContext());
            if (capacity > 0) {
                capacityText.setText("\nCapacity : " + (capacity / 1000) + " mAh");
            }

        } else if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            Toast.makeText(getContext(), "No Battery present", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.activity_battery_info, container, false);
        healthText = (TextView) view.findViewById(R.id.healthTv);
        batteryPercentText = (TextView) view.findViewById(R.id.batteryPctTv);
        pluggedText = (TextView) view.findViewById(R.id.pluggedTv);
        chargingStatusText = (TextView) view.findViewById(R.id.chargingStatusTv);
        capacityText = (TextView) view.findViewById(R.id.capacityTv);
        voltageText = (TextView) view.findViewById(R.id.voltageTv);
        temperatureText = (TextView) view.findViewById(R.id.temperatureTv);
        technologyText = (TextView) view.findViewById(R.id.technologyTv);
        // This runs after every TextView is bound, so the first, sticky battery intent finds them
        // ready. Each onCreateView registers once, and onDestroyView undoes it.
        registerBatteryReceiver();

        // The banner is created in code and appended as the last child of the LinearLayout with id
        // linear; its ad request starts straight away.
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adView.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.linear);
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView(), which runs again for each new view.
        getActivity().unregisterReceiver(batteryReceiver);
        super.onDestroyView();
    }

    /**
     * Below API 21 this returns 0, because getLongProperty needs that level. Otherwise it scales
     * the charge counter by the remaining percentage: a counter of 2,000,000 at 80 % gives
     * 2,000,000 / 80 × 100 = 2,500,000. The result stays in the counter's microampere-hour units,
     * which updateBatteryInfo divides by 1000 for display.
     */
    public long getBatteryCapacity(Context context) {
        long amount = 0;
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(context.BATTERY_SERVICE);
            Long capacity = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
            // BATTERY_PROPERTY_CAPACITY is the remaining charge as a whole percentage. It serves
            // as the divisor, and the division is done in float before multiplying by 100.
            Long capacityPct = batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            // Estimate the full charge from the current charge counter and the charge percentage
            if (capacity != null && capacityPct != null)
                amount = (long) ((capacity / (float) capacityPct) * 100);
        }
        return amount;
    }
}
