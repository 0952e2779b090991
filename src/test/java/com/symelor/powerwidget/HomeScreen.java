package com.symelor.powerwidget;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.symelor.powerwidget.activities.SettingsActivity;
import com.symelor.powerwidget.activities.ToggleLocationActivity;
import com.symelor.powerwidget.widgetprovider.WidgetProvider4x1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: plays the home screen, with Robolectric as the Android host. It places one widget,
 * carries out the steps named in -Dsteps (comma separated) and prints what each step did:
 * <pre>mvn -q test -Dtest=HomeScreen -Dsteps=wifi,wifi-changed,ringer,location,location-back</pre>
 * Steps: wifi, bluetooth, location, flashlight and ringer tap a cell; refresh sends
 * WIDGET_ACTION_UPDATE. The system's part: wifi-changed and bluetooth-changed send the
 * state-changed broadcast, location-back switches location in the settings screen and comes back,
 * allow-camera grants CAMERA. On the settings screen: settings opens it from the launcher,
 * background=N and indicator=N choose entry N of that list, vibrate and permission click that entry.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen {
    /**
     * The id that place() binds and widget() reads back. It is the only widget on this home
     * screen.
     */
    private static final int WIDGET_ID = 1;
    /**
     * Set by tap() when a tap starts an activity. location-back needs a location tap first, or
     * this is null.
     */
    public static ActivityController<ToggleLocationActivity> locationActivity;
    /**
     * Set by the settings step. click() and the permission step read it, so settings must come
     * first.
     */
    public static ActivityController<SettingsActivity> settings;

    @Test
    public void run() throws InterruptedException {
        place();
        System.out.println("placed: " + shows());
        // An unset property gives one empty step, which is skipped. So is an empty entry such as
        // the middle of "a,,b".
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.isEmpty()) {
                System.out.println(step + ": " + step(step));
            }
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Binds the widget id to the provider and sends APPWIDGET_UPDATE, as a launcher does. */
    public static void place() {
        shadowOf(AppWidgetManager.getInstance(app()))
                .bindAppWidgetId(WIDGET_ID, new ComponentName(app(), WidgetProvider4x1.class));
        // setPackage keeps the broadcast to this app's receivers.
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app().getPackageName());
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{WIDGET_ID});
        broadcast(update);
    }

    /** Carries out one step and returns its toast, whether it vibrated and what the widget shows. */
    public static String step(String step) throws InterruptedException {
        // Cleared first, so a toast from an earlier step is not reported as this step's.
        ShadowToast.reset();
        switch (step) {
            case "wifi": case "bluetooth": case "location": case "flashlight": case "ringer":
                tap(step);
                break;
            case "refresh":
                broadcast(new Intent(app(), WidgetProvider4x1.class).setAction(WidgetProvider4x1.WIDGET_ACTION_UPDATE));
                break;
            case "wifi-changed":
                broadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).setPackage(app().getPackageName()));
                break;
            case "bluetooth-changed":
                broadcast(new Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED).setPackage(app().getPackageName()));
                break;
            case "location-back":
                LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
                // Flips the current GPS state. Both the location switch and the provider are set,
                // so either check sees the change.
                boolean on = !lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                shadowOf(lm).setLocationEnabled(on);
                shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
                // Plays the user coming back from the settings screen: restart runs onRestart,
                // onStart and onResume.
                locationActivity.pause().stop().restart();
                shadowOf(Looper.getMainLooper()).idle();
                break;
            case "allow-camera":
                shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
                break;
            case "settings":
                Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
                settings = Robolectric.buildActivity(SettingsActivity.class, launcher).setup();
                break;
            case "vibrate":
                click("pref_key_vibrate");
                break;
            case "permission":
                click("pref_key_permission");
                System.out.println("asks for " + String.join(" ", shadowOf(settings.get()).getLastRequestedPermission().requestedPermissions));
                break;
            default:
                String list = step.startsWith("background=") ? "pref_key_background"
                        : step.startsWith("indicator=") ? "pref_key_indicator_color" : null;
                if (list == null) {
                    return "unknown step";
                }
                click(list);
                // The list position after '=' counts from zero. A missing or non-numeric index
                // throws NumberFormatException.
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(step.substring(step.indexOf('=') + 1)));
                shadowOf(Looper.getMainLooper()).idle();
        }
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        String toast = ShadowToast.getTextOfLatestToast();
        // The vibration is read before the clock moves on.
        String result = (toast == null ? "no toast" : "toast \"" + toast + "\"") + ", "
                + (shadowOf(vibrator).isVibrating() ? "vibrated" : "no vibration") + "; " + shows();
        // Running a second of delayed main-thread work here keeps it from spilling into the next
        // step's result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return result;
    }

    /** Clicks the cell, which fires the PendingIntent the widget set on it, and plays the system. */
    private static void tap(String cell) throws InterruptedException {
        // Turns "ringer" into "linearLayoutRinger". An unknown name gives id 0, and the click
        // below then fails on a null view.
        int id = app().getResources().getIdentifier("linearLayout" + Character.toUpperCase(cell.charAt(0))
                + cell.substring(1), "id", app().getPackageName());
        // Cleared so an activity started earlier is not taken for this tap's.
        shadowOf(app()).clearNextStartedActivities();
        widget().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app()).getNextStartedActivity();
        if (started != null) {
            // The system starts the activity that the tap asked for.
            locationActivity = Robolectric.buildActivity(ToggleLocationActivity.class, started).setup();
            // The tap's intent was already taken off the queue. This peeks at what
            // ToggleLocationActivity started and leaves it for the caller to read.
            System.out.println("opens " + shadowOf(app()).peekNextStartedActivity().getAction());
            // The activity's toast comes a second later from its own thread.
            for (int i = 0; i < 20 && ShadowToast.getLatestToast() == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** Clicks the entry of the settings screen that shows the preference with this key. */
    private static void click(String key) {
        ListView list = settings.get().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Compared by identity, since the adapter holds the screen's own Preference objects. A
            // key that is not on the screen clicks nothing and raises no error.
            if (list.getAdapter().getItem(i) == settings.get().findPreference(key)) {
                shadowOf(list).performItemClick(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View widget() {
        // The view inflated from the RemoteViews the provider last pushed for this id.
        return shadowOf(AppWidgetManager.getInstance(app())).getViewFor(WIDGET_ID);
    }

    /** What each cell shows (icon and indicator resource names) and the background. */
    public static String shows() {
        StringBuilder out = new StringBuilder();
        for (String cell : new String[]{"wifi", "bluetooth", "location", "flashlight", "ringer"}) {
            out.append(cell).append(' ').append(drawn(cell)).append('/').append(drawn(cell + "_indicator")).append(", ");
        }
        // The resource the background was made from, reported below by its entry name.
        int background = shadowOf(widget().findViewById(R.id.widget).getBackground()).getCreatedFromResId();
        return out.append("background ").append(app().getResources().getResourceEntryName(background)).toString();
    }

    /** The name of the resource that the image view with this id draws. */
    private static String drawn(String view) {
        ImageView image = widget().findViewById(app().getResources().getIdentifier(view, "id", app().getPackageName()));
        // Fails if the image was not created from a resource id.
        return app().getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private static void broadcast(Intent intent) {
        app().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
