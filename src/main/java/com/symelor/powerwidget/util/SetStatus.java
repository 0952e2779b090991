/*
 * Flips a device feature on each call: each method reads the current state, switches to the other
 * one and shows a toast, or names the missing feature when its service is absent. Wifi and
 * Bluetooth are switched through their managers, and the ringer alternates between vibrate and
 * normal. Location is handed to ToggleLocationActivity, which opens the settings screen. The
 * flashlight keeps one Camera in a static field between calls so that the next call can switch the
 * lit torch off.
 */
package com.symelor.powerwidget.util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.symelor.powerwidget.activities.ToggleLocationActivity;
import com.symelor.powerwidget.widgetprovider.WidgetProvider4x1;

public class SetStatus {
        public static void setWifiState(Context context) {
        final WifiManager wifiManager = (WifiManager)
                context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            Toast.makeText(context, "Device does not support Wifi", Toast.LENGTH_LONG).show();
        }
        else {
            boolean isWifiEnabled = wifiManager.isWifiEnabled();
            if (!isWifiEnabled) {
                // Enable Wifi
                wifiManager.setWifiEnabled(true);
                Toast.makeText(context, "Turning On Wifi...", Toast.LENGTH_SHORT).show();
            }
            else {
                // Disable Wifi
                wifiManager.setWifiEnabled(false);
                Toast.makeText(context, "Turning Off Wifi...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void setBluetoothState(Context context) {
        final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter gives null on a device without Bluetooth hardware, and that case is
        // reported instead of toggled.
        if (btAdapter == null) {
            Toast.makeText(context, "Device does not support Bluetooth", Toast.LENGTH_LONG).show();
        }
        else {
            boolean isBluetoothEnabled = btAdapter.isEnabled();
            if (!isBluetoothEnabled) {
                // Enable Bluetooth
                btAdapter.enable();
                Toast.makeText(context, "Turning On Bluetooth...", Toast.LENGTH_SHORT).show();
            }
            else {
                // Disable Bluetooth
                btAdapter.disable();
                Toast.makeText(context, "Turning Off Bluetooth...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Location is not switched here; the activity opens the settings, and the widget refresh comes
     * from that activity's onRestart broadcast when the user returns.
     */
    public static void setGpsState(Context context) {
        final LocationManager locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locManager == null) {
            Toast.makeText(context, "Device does not support GPS", Toast.LENGTH_LONG).show();
        }
        else {
            Intent i = new Intent(context, ToggleLocationActivity.class);
            // Required because the context may not be an Activity, and starting an activity from a
            // non-Activity context needs a new task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    /**
     * Holds the open camera while the torch is lit, or null when no camera is held; it is static
     * so the same instance survives between toggles.
     */
    private static Camera camera;
    public static void toggleFlashlight(Context context) {
        // This only checks the CAMERA permission; without it the call shows a toast and leaves the
        // torch as it is.
        boolean hasPermission = checkPermission(context);
        if (!hasPermission) {
            Toast.makeText(context, "Camera permission not granted!!", Toast.LENGTH_SHORT).show();
        }
        else {

            Camera.Parameters parameters;
            try {
                if (camera == null) {
                    camera = Camera.open();
                }
                // If the held camera fails here, it is released and reopened once, and a second
                // failure falls through to the outer catch.
                try {
                    parameters = camera.getParameters();
                } catch (RuntimeException e) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                    camera = Camera.open();
                    parameters = camera.getParameters();
                }
            } catch (RuntimeException e) {
                // Camera.open fails while another app holds the camera, and gives null without a
                // back camera.
                Toast.makeText(context, "Camera is not available", Toast.LENGTH_SHORT).show();
                return;
            }
                // The torch is treated as off only when the flash mode is "off"; any other mode
                // turns it off and releases the camera. A camera without a flash has no mode.
                if (parameters.getFlashMode() == null) {
                    camera.release();
                    camera = null;
                    Toast.makeText(context, "Device does not support Flashlight", Toast.LENGTH_LONG).show();
                } else if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(parameters);
                    camera.startPreview();
                    // GetStatus has no flashlight reader, so the torch state is kept in this
                    // static field of the widget provider.
                    WidgetProvider4x1.flashlightState = 1;
                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    camera.stopPreview();
                    // Releasing lets other apps open the camera again, and clearing the field
                    // makes the next call open a fresh one.
                    camera.release();
                    camera = null;
                    WidgetProvider4x1.flashlightState = 0;
                }

        }
    }

    /**
     * Only vibrate and normal alternate; in silent or any other mode the default case leaves the
     * ringer unchanged and shows no toast.
     */
    public static void setRingerState(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (am.getRingerMode()) {
            case AudioManager.RINGER_MODE_VIBRATE:
                am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                Toast.makeText(context, "Ringer: Normal", Toast.LENGTH_SHORT).show();
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                Toast.makeText(context, "Ringer: Vibrate", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Only checks the runtime CAMERA permission and never requests it.
     */
    private static boolean checkPermission (Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        else {
            return false;
        }
    }
}
