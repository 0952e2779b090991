/*
 * Runs a home-screen widget with five toggle buttons for Wi-Fi, Bluetooth, location, flashlight
 * and ringer. Each button's tap sends a broadcast carrying an action string back to this provider.
 * onReceive vibrates, hands the toggle to SetStatus and, for flashlight, ringer and any unmatched
 * action, redraws every instance through onUpdate. onUpdate reads the style preferences, builds a
 * RemoteViews with click intents and stores GetStatus results in instance fields. setDrawables
 * then turns those fields into icons, so it must run after they are filled.
 */
package com.symelor.powerwidget.widgetprovider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.symelor.powerwidget.R;
import com.symelor.powerwidget.util.GetStatus;
import com.symelor.powerwidget.util.SetStatus;

public class WidgetProvider4x1 extends AppWidgetProvider {
    /**
     * Each action string is placed on one button's intent and is what onReceive compares against
     * to choose the toggle.
     */
    private static final String WIDGET_ACTION_WIFI = "WIDGET_ACTION_WIFI";
    private static final String WIDGET_ACTION_BLUETOOTH = "WIDGET_ACTION_BLUETOOTH";
    private static final String WIDGET_ACTION_LOCATION = "WIDGET_ACTION_LOCATION";
    private static final String WIDGET_ACTION_FLASHLIGHT = "WIDGET_ACTION_FLASHLIGHT";
    private static final String WIDGET_ACTION_RINGER = "WIDGET_ACTION_RINGER";

    /**
     * onReceive has no branch for this action, so it reaches the final else and redraws every
     * instance.
     */
    public static final String WIDGET_ACTION_UPDATE = "WIDGET_ACTION_UPDATE";

    /**
     * Filled by onUpdate and read by setDrawables; 0 shows the off icon, and any other value shows
     * the on icon.
     */
    private int wifiState;
    private int bluetoothState;
    private int locationState;
    /**
     * Static and only read in this class, so its value is whatever was last stored by code outside
     * this class, shared across all provider instances.
     */
    public static int flashlightState;

    /**
     * Holds an AudioManager ringer mode; only RINGER_MODE_VIBRATE draws the vibrate icon, and
     * every other mode draws the normal icon.
     */
    private int ringerState;

    /**
     * Index from 0 to 5 chosen in setDrawables; indicator likewise selects 0 to 3.
     */
    private int background;
    private int indicator;

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Preferences and device state are read again for each id, so every instance gets the same
        // look; an empty id array updates nothing.
        for (int widgetId : appWidgetIds) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            // Both preferences are stored as strings and parsed with Integer.valueOf, so a
            // non-numeric value throws NumberFormatException; the defaults give a translucent
            // background and a green indicator.
            background = Integer.valueOf(sharedPref.getString("pref_key_background", "0"));
            indicator = Integer.valueOf(sharedPref.getString("pref_key_indicator_color", "1"));
            RemoteViews remoteView = assignPendingIntents(context);

            wifiState = GetStatus.getWifiState(context);
            bluetoothState = GetStatus.getBluetoothState();
            locationState = GetStatus.getLocationState(context);
            ringerState = GetStatus.getRingerState(context);

            // Must follow the four state reads above, because setDrawables draws from those
            // fields.
            setDrawables(remoteView);

            appWidgetManager.updateAppWidget(widgetId, remoteView);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts first; their actions also match
        // none of the branches below and end in the else.
        super.onReceive(context, intent);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, WidgetProvider4x1.class);
        // Ids of every placed instance of this provider, so a tap on one widget redraws all
        // copies.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        if (intent.getAction().equals(WIDGET_ACTION_WIFI)) {
            vibrateDevice(context);
            SetStatus.setWifiState(context);

        } else if (intent.getAction().equals(WIDGET_ACTION_BLUETOOTH)) {
            vibrateDevice(context);
            SetStatus.setBluetoothState(context);

        } else if (intent.getAction().equals(WIDGET_ACTION_LOCATION)) {
            vibrateDevice(context);
            SetStatus.setGpsState(context);

        } else if (intent.getAction().equals(WIDGET_ACTION_FLASHLIGHT)) {
            vibrateDevice(context);
            SetStatus.toggleFlashlight(context);
            // Flashlight and ringer redraw straight after toggling, while Wi-Fi, Bluetooth and
            // location do not call onUpdate here.
            onUpdate(context, appWidgetManager, appWidgetIds);

        } else if (intent.getAction().equals(WIDGET_ACTION_RINGER)) {
            vibrateDevice(context);
            SetStatus.setRingerState(context);
            onUpdate(context, appWidgetManager, appWidgetIds);

        } else {
            this.onUpdate(context, appWidgetManager, appWidgetIds);
        }
    }

    /**
     * All five PendingIntents use request code 0, but each intent has a different action, and the
     * action counts in intent matching, so they stay distinct and each button triggers its own
     * toggle.
     */
    private RemoteViews assignPendingIntents(Context context) {
        Intent wifiIntent = new Intent(context, WidgetProvider4x1.class);
        wifiIntent.setAction(WIDGET_ACTION_WIFI);
        PendingIntent pendingIntentWifi = PendingIntent.getBroadcast(context, 0, wifiIntent, 0);

        Intent bluetoothIntent = new Intent(context, WidgetProvider4x1.class);
        bluetoothIntent.setAction(WIDGET_ACTION_BLUETOOTH);
        PendingIntent pendingIntentBluetooth = PendingIntent.getBroadcast(context, 0, bluetoothIntent, 0);

        Intent locationIntent = new Intent(context, WidgetProvider4x1.class);
        locationIntent.setAction(WIDGET_ACTION_LOCATION);
        PendingIntent pendingIntentLocation = PendingIntent.getBroadcast(context, 0, locationIntent, 0);

        Intent flashlightIntent = new Intent(context, WidgetProvider4x1.class);
        flashlightIntent.setAction(WIDGET_ACTION_FLASHLIGHT);
        PendingIntent pendingIntentFlashlight = PendingIntent.getBroadcast(context, 0, flashlightIntent, 0);

        Intent ringerIntent = new Intent(context, WidgetProvider4x1.class);
        ringerIntent.setAction(WIDGET_ACTION_RINGER);
        PendingIntent pendingIntentRinger = PendingIntent.getBroadcast(context, 0, ringerIntent, 0);

        RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
        remoteView.setOnClickPendingIntent(R.id.linearLayoutWifi, pendingIntentWifi);
        remoteView.setOnClickPendingIntent(R.id.linearLayoutBluetooth, pendingIntentBluetooth);
        remoteView.setOnClickPendingIntent(R.id.linearLayoutLocation, pendingIntentLocation);
        remoteView.setOnClickPendingIntent(R.id.linearLayoutFlashlight, pendingIntentFlashlight);
        remoteView.setOnClickPendingIntent(R.id.linearLayoutRinger, pendingIntentRinger);
        return remoteView;
    }

    public void setDrawables(RemoteViews remoteView) {
        // A background outside 0 to 5 leaves drawable at 0, and setBackgroundResource with 0
        // leaves the widget with no background.
        int drawable = 0;
        switch (background) {
            case 0:
                drawable = R.color.translucent;
                break;
            case 1:
                drawable = R.drawable.widget_background_dark;
                break;
            case 2:
                drawable = R.drawable.widget_background_glossy;
                break;
            case 3:
                drawable = android.R.color.black;
                break;
            case 4:
                drawable = R.drawable.widget_background_shiny;
                break;
            case 5:
                drawable = R.drawable.widget_background_glass;
                break;
        }
        remoteView.setInt(R.id.widget, "setBackgroundResource", drawable);

        // An indicator value outside 0 to 3 leaves indicatorColor at 0.
        int indicatorColor = 0;
        switch (indicator) {
            case 0:
                indicatorColor = R.color.blue;
                break;
            case 1:
                indicatorColor = R.color.green;
                break;
            case 2:
                indicatorColor = R.color.red;
                break;
            case 3:
                indicatorColor = R.color.yellow;
                break;
        }

        // On shows the on icon plus the coloured indicator, and off shows the off icon with a
        // transparent indicator; with wifiState 3 and indicator 2, Wi-Fi gets ic_wifi_on and a red
        // indicator.
        if (wifiState == 0) {
            remoteView.setImageViewResource(R.id.wifi, R.drawable.ic_wifi_off);
            remoteView.setImageViewResource(R.id.wifi_indicator, android.R.color.transparent);
        } else {
            remoteView.setImageViewResource(R.id.wifi, R.drawable.ic_wifi_on);
            remoteView.setImageViewResource(R.id.wifi_indicator, indicatorColor);
        }
        if (bluetoothState == 0) {
            remoteView.setImageViewResource(R.id.bluetooth, R.drawable.ic_bluetooth_off);
            remoteView.setImageViewResource(R.id.bluetooth_indicator, android.R.color.transparent);
        } else {
            remoteView.setImageViewResource(R.id.bluetooth, R.drawable.ic_bluetooth_on);
            remoteView.setImageViewResource(R.id.bluetooth_indicator, indicatorColor);
        }
        if (locationState == 0) {
            remoteView.setImageViewResource(R.id.location, R.drawable.ic_location_off);
            remoteView.setImageViewResource(R.id.location_indicator, android.R.color.transparent);
        } else {
            remoteView.setImageViewResource(R.id.location, R.drawable.ic_location_on);
            remoteView.setImageViewResource(R.id.location_indicator, indicatorColor);
        }
        if (flashlightState == 0) {
            remoteView.setImageViewResource(R.id.flashlight, R.drawable.ic_flashlight_off);
            remoteView.setImageViewResource(R.id.flashlight_indicator, android.R.color.transparent);
        } else {
            remoteView.setImageViewResource(R.id.flashlight, R.drawable.ic_flashlight_on);
            remoteView.setImageViewResource(R.id.flashlight_indicator, indicatorColor);
        }
        // The ringer inverts the pattern; for example, RINGER_MODE_SILENT falls into the else and
        // shows the normal icon with the coloured indicator.
        if (ringerState == AudioManager.RINGER_MODE_VIBRATE) {
            remoteView.setImageViewResource(R.id.ringer, R.drawable.ic_ringer_vibrate);
            remoteView.setImageViewResource(R.id.ringer_indicator, android.R.color.transparent);
        } else {
            remoteView.setImageViewResource(R.id.ringer, R.drawable.ic_ringer_normal);
            remoteView.setImageViewResource(R.id.ringer_indicator, indicatorColor);
        }
    }

    /**
     * Gives a 100 ms pulse on each tap unless the vibrate preference, which defaults to true, is
     * switched off.
     */
    private void vibrateDevice(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean vibrate = prefs.getBoolean("pref_key_vibrate", true);
        if (vibrate) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
    }
}
