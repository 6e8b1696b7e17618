/*
 * Shows phone, SIM and build details and the current mobile network type, all read once in
 * onCreateView() and only when READ_PHONE_STATE is already granted. Without the permission it may
 * request it with code 555 and show a toast; the answer arrives in onRequestPermissionsResult(),
 * which on a grant detaches and reattaches the fragment so onCreateView() runs again and takes the
 * granted branch. A banner ad is added in every case.
 */
package com.teltario.sensor_x;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class OtherInfoFragment extends android.support.v4.app.Fragment {

    /**
     * deviceInfoText receives the multi-line device and SIM summary and networkTypeText the single
     * network-type line; both are written only in the granted branch.
     */
    TextView networkTypeText, deviceInfoText;
    /**
     * Telephony service obtained in onCreateView() and used only there, inside the permission
     * check.
     */
    TelephonyManager telephonyManager;
    public static OtherInfoFragment newInstance() {
        return new OtherInfoFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_other, container, false);
        deviceInfoText = (TextView) rootView.findViewById(R.id.textView3);
        networkTypeText = (TextView) rootView.findViewById(R.id.textView4);

        telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String model, deviceId, simCountry, voicemail, subscriberId, simsno, networkCountry;
        String ProcessorType, id, manufacturer, ProcessorBrand;
        String networkType;
        // Starts at -1 and is overwritten by getNetworkType() in the granted branch before the
        // switch reads it.
        int Nettype = -1;
        boolean Roaming;

        // Phone details are read only if the permission is already held when onCreateView() runs;
        // otherwise neither text view is filled here.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {

            // These telephony getters need READ_PHONE_STATE, which the enclosing check has
            // confirmed; a value the device cannot supply, for example with no SIM, can come back
            // null and then appears as the word null in the text below.
            deviceId = telephonyManager.getDeviceId();
            subscriberId = telephonyManager.getSubscriberId();
            simsno = telephonyManager.getSimSerialNumber();
            networkCountry = telephonyManager.getNetworkCountryIso();
            simCountry = telephonyManager.getSimCountryIso();
            voicemail = telephonyManager.getVoiceMailNumber();
            // Build fields are fixed device constants that need no permission; they are read here
            // only to be shown together with the telephony values.
            model = android.os.Build.MODEL;
            ProcessorBrand = android.os.Build.HARDWARE;
            ProcessorType = android.os.Build.BOARD;
            id = android.os.Build.ID;
            manufacturer = android.os.Build.MANUFACTURER;
            // Returns one of the TelephonyManager NETWORK_TYPE_ constants, which the switch below
            // maps to a label.
            Nettype = telephonyManager.getNetworkType();
            Roaming = telephonyManager.isNetworkRoaming();


            // Each entry is preceded by blank lines to space the entries apart; string
            // concatenation turns the boolean Roaming into true or false.
            String displayInfo = "           \n\n\n             Model Number:" + model;
            displayInfo += "\n\n             IMEI Number:" + deviceId;
            displayInfo += "\n\n             SubscriberID:" + subscriberId;
            displayInfo += "\n\n             Sim S.No. :" + simsno;
            displayInfo += "\n\n             Network Country ISO:" + networkCountry;
            displayInfo += "\n\n             SIM Country ISO:" + simCountry;
            displayInfo += "\n\n             Voice Mail Number:" + voicemail;
            displayInfo += "\n\n              Roaming Status:" + Roaming;
            displayInfo += "\n\n             Processor brand :" + ProcessorBrand;
            displayInfo += "\n\n             Processor Type:" + ProcessorType;
            displayInfo += "\n\n             ID:" + id;
            displayInfo += "\n\n\n\n             Manufacturer:" + manufacturer;

            deviceInfoText.setText(displayInfo);

            // A type with no case here, such as NR or GSM, matches nothing, so networkTypeText
            // keeps its inflated text.
            switch (Nettype) {
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    networkType = "          \n             Network Type: CDMA";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    networkType = "          \n             Network Type: EDGE";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    networkType = "          \n             Network Type: eHRPD";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    networkType = "          \n             Network Type: HSDPA";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    networkType = "          \n             Network Type: HSPA";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    networkType = "          \n             Network Type: HSPA+";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = "          \n             Network Type: LTE";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    networkType = "          \n             EVDO rev. 0";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    networkType = "          \n             Network Type: EVDO rev. A";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    networkType = "          \n             Network Type: EVDO rev. B";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    networkType = "          \n             Network Type: GPRS";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    networkType = "          \n             Network Type: HSUPA";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkType = "          \n             Network Type: iDen";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkType = "          \n             Network Type: UMTS";
                    networkTypeText.setText(networkType);
                    break;
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    networkType = "          \n             Network Type: 1xRTT";
                    networkTypeText.setText(networkType);
                    break;
                // Reported when the type cannot be determined, for example with no service.
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    networkType = "          \n             Network Type: Unknown";
                    networkTypeText.setText(networkType);
                    break;

            }

        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.READ_CONTACTS)) {


            // 555 must match the case in onRequestPermissionsResult, which receives the answer to
            // this request.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                    555);

            // The toast shows right after the request is sent, before the user answers; the answer
            // comes later through onRequestPermissionsResult().
            Toast.makeText(getActivity(), "RETRIEVING SIM INFO,PLEASE WAIT!",
                    Toast.LENGTH_LONG).show();



        }

        // Runs on every path: granted, requested, or the path where the rationale check returned
        // true and neither a request nor a toast was made.
        AdView mAdView = new AdView(getActivity());
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.setAdSize(AdSize.BANNER);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.linear);
        layout.addView(mAdView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mAdView.loadAd(adRequestBuilder.build());



        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                  String permissions[], int[] grantResults) {
        // On grant the view is built again; the details appear only when onCreateView() runs again with the
        // permission held.
        switch (requestCode) {
            case 555:
                // a granted phone-state request is handled here; anything else goes to the base class
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // detach() destroys this fragment's view and attach() creates it again, which
                    // calls onCreateView() once more; commit() only schedules the transaction, so
                    // the rebuild happens after this method returns.
                    getFragmentManager().beginTransaction().detach(this).attach(this).commit();
                    return;
                }
                // A denial, or an empty result array as when the request is interrupted, leaves
                // both text views unfilled until the view is built again.
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
