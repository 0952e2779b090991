/*
 * Drives the settings screen through HomeScreen's steps in a fresh Robolectric host and checks
 * each choice only through the string a step returns. Every test relies on the before-method,
 * because click reads HomeScreen.settings and every step ends by reading the placed widget.
 */
package com.symelor.powerwidget.activities;

import static com.symelor.powerwidget.HomeScreen.step;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.symelor.powerwidget.HomeScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Choices made on the settings screen, opened from the launcher, reach a placed widget. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Before
    public void placeWidgetAndOpenSettings() throws Exception {
        // The widget has to be placed first, since each step finishes by reading what it shows.
        HomeScreen.place();
        step("settings");
    }

    @Test
    public void choicesChangeWhatThePlacedWidgetDraws() throws Exception {
        // The step clicks the background list, then picks the entry at index 1 of the dialog; the
        // redraw comes from the broadcast that onSharedPreferenceChanged sends.
        assertTrue(step("background=1").endsWith("background widget_background_dark"));
        assertTrue(step("indicator=2").contains("wifi ic_wifi_on/red"));
    }

    @Test
    public void vibrationOffStopsTheTapVibration() throws Exception {
        step("vibrate");
        assertTrue(step("ringer").startsWith("toast \"Ringer: Vibrate\", no vibration"));
    }

    @Test
    public void permissionEntryAsksForCameraAndTheFlashlightSwitchesOnceAllowed() throws Exception {
        step("permission");
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(HomeScreen.settings.get()).getLastRequestedPermission().requestedPermissions);
        // Grants CAMERA to the application, as the user's answer to the request would.
        step("allow-camera");
        assertTrue(step("flashlight").startsWith("no toast, vibrated"));
    }
}
