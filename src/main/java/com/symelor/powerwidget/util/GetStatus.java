/*
 * Reports device state as ints: Wifi, Bluetooth and GPS as 1 for on and 0 for off, and the ringer
 * as the AudioManager mode value. Each method reads its system service afresh and changes nothing.
 * A missing Wifi, Bluetooth or location service reads as 0.
 */
package com.symelor.powerwidget.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;

public class GetStatus {
    public static int getWifiState(Context context) {
        final WifiManager wifiManager = (WifiManager)
                context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            boolean isWifiEnabled = wifiManager.isWifiEnabled();
            if (isWifiEnabled) {
                return 1;
            }
            else {
                return 0;
            }
        }
        else {
            return 0;
        }
    }
    public static int getBluetoothState() {
        final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter != null) {
            boolean isBluetoothEnabled = btAdapter.isEnabled();
            if (isBluetoothEnabled) {
                return 1;
            } else {
                return 0;
            }
        }
        else {
            return 0;
        }
    }

    public static int getLocationState(Context context) {
        final LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        if (locationManager != null) {
            // Only the GPS provider counts, so with network location on and GPS off this returns
            // 0.
            boolean isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isLocationEnabled) {
                return 1;
            }
            else {
                return 0;
            }
        }
        else {
            return 0;
        }
    }

    public static int getRingerState(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Unlike the other getters, this returns the raw mode rather than a 0/1 flag:
        // RINGER_MODE_VIBRATE is 1 and RINGER_MODE_NORMAL is 2.
        return am.getRingerMode();
    }
}
