/*
 * Checks each job of the provider end to end. Each test places one widget through HomeScreen, runs
 * steps that tap a cell or send a system broadcast, and reads the returned toast, vibration and
 * drawn resource names. The static fields are reset before placing, so the first draw and the
 * first flashlight tap start from no torch and no camera. Tests that need a particular camera set
 * SetStatus's field after this reset.
 */
package com.symelor.powerwidget.widgetprovider;

import static com.symelor.powerwidget.HomeScreen.app;
import static com.symelor.powerwidget.HomeScreen.shows;
import static com.symelor.powerwidget.HomeScreen.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.symelor.powerwidget.HomeScreen;
import com.symelor.powerwidget.util.SetStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.util.ReflectionHelpers;

/** Each job through the provider as the manifest registers it, tapped as a launcher does. */
@RunWith(RobolectricTestRunner.class)
public class WidgetProvider4x1Test {
    @Before
    public void placeWidget() {
        // The torch state and camera are static, so they outlive each test's fresh host.
        WidgetProvider4x1.flashlightState = 0;
        // With the field null, a flashlight tap goes through Camera.open, which the busy-camera
        // test relies on.
        ReflectionHelpers.setStaticField(SetStatus.class, "camera", null);
        HomeScreen.place();
    }

    @Test
    public void placingDrawsEachCellFromItsStateWithTheDefaultPreferences() {
        // In the default host, wifi and location are on, bluetooth and the torch are off, and the
        // ringer is normal. Each on state pairs with the green indicator and each off state with
        // the transparent one.
        assertEquals("wifi ic_wifi_on/green, bluetooth ic_bluetooth_off/transparent, location ic_location_on/green, "
                + "flashlight ic_flashlight_off/transparent, ringer ic_ringer_normal/green, background translucent", shows());
    }

    @Test
    public void wifiTapSwitchesWifiAndTheIconFollowsTheStateChangedBroadcast() throws Exception {
        // Right after the tap, wifi is already off but the icon still shows it on; only the
        // state-changed broadcast in the next step redraws it.
        assertTrue(step("wifi").startsWith("toast \"Turning Off Wifi...\", vibrated; wifi ic_wifi_on/green"));
        assertFalse(((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
        assertTrue(step("wifi-changed").contains("wifi ic_wifi_off/transparent"));
    }

    @Test
    public void bluetoothTapSwitchesBluetoothAndTheIconFollowsTheStateChangedBroadcast() throws Exception {
        // Bluetooth starts off, so the tap says it is turning on; the icon follows only after the
        // state-changed broadcast.
        assertTrue(step("bluetooth").startsWith("toast \"Turning On Bluetooth...\", vibrated"));
        assertTrue(step("bluetooth-changed").contains("bluetooth ic_bluetooth_on/green"));
    }

    @Test
    public void bluetoothTapWithoutAnAdapterSaysSo() throws Exception {
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertTrue(step("bluetooth").startsWith("toast \"Device does not support Bluetooth\""));
    }

    @Test
    public void locationTapOpensTheSettingsAndTheWidgetRedrawsOnReturn() throws Exception {
        assertTrue(step("location").startsWith("toast \"Use 'Back' button to close\", vibrated"));
        // tap took the intent for ToggleLocationActivity and only peeked at the one that activity
        // started, so the location settings intent is still queued here.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
        // location-back flips GPS from on to off and restarts the activity, which redraws the
        // widget and finishes.
        assertTrue(step("location-back").contains("location ic_location_off/transparent"));
        assertTrue(HomeScreen.locationActivity.get().isFinishing());
    }

    @Test
    public void locationTapOpensTheSecuritySettingsWhenThereIsNoLocationScreen() throws Exception {
        // With activity checks on, starting an intent that nothing resolves fails, so only the
        // security settings, given a ResolveInfo here, can open.
        shadowOf(app()).checkActivities(true);
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_SECURITY_SETTINGS), new ResolveInfo());
        step("location");
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void flashlightTapWithoutCameraPermissionSaysSo() throws Exception {
        // CAMERA is not granted by default, so the tap only toasts, and it still vibrates.
        assertTrue(step("flashlight").startsWith("toast \"Camera permission not granted!!\", vibrated"));
    }

    @Test
    public void flashlightTapSwitchesTheTorchAndRedrawsAtOnce() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // A fresh camera reports flash mode "auto", which the first tap turns off.
        assertTrue(step("flashlight").contains("flashlight ic_flashlight_off/transparent"));
        // The second tap turns the torch on and sets the static state to 1; the icon changes
        // within the same step, with no broadcast.
        assertTrue(step("flashlight").contains("flashlight ic_flashlight_on/green"));
        assertEquals(1, WidgetProvider4x1.flashlightState);
        assertTrue(step("flashlight").contains("flashlight ic_flashlight_off/transparent"));
    }

    @Test
    public void flashlightTapWithoutAFlashReleasesTheCamera() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // This camera comes from the Robolectric camera shadow; removing flash-mode makes its
        // parameters report no flash, and putting it in SetStatus's field makes the tap use it.
        Camera noFlash = Camera.open();
        Camera.Parameters parameters = noFlash.getParameters();
        parameters.remove("flash-mode");
        noFlash.setParameters(parameters);
        ReflectionHelpers.setStaticField(SetStatus.class, "camera", noFlash);
        assertTrue(step("flashlight").startsWith("toast \"Device does not support Flashlight\""));
        // The tap must release the camera it cannot use.
        assertTrue(shadowOf(noFlash).isReleased());
    }

    /** A camera that another app holds: opening it fails. */
    @Implements(Camera.class)
    public static class ShadowBusyCamera {
        /**
         * Under this shadow, every open throws, as it does when the camera service refuses the
         * connection.
         */
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /**
     * The busy-camera shadow applies to this test only.
     */
    @Test
    @Config(shadows = ShadowBusyCamera.class)
    public void flashlightTapWhileAnotherAppHoldsTheCameraSaysSo() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(step("flashlight").startsWith("toast \"Camera is not available\", vibrated; "));
        // The icon stays off, since the torch never turned on.
        assertTrue(shows().contains("flashlight ic_flashlight_off/transparent"));
    }

    @Test
    public void ringerTapSwapsNormalAndVibrateAndRedrawsAtOnce() throws Exception {
        // The ringer starts normal; a tap moves it to vibrate and redraws at once, with the
        // transparent indicator for vibrate.
        assertTrue(step("ringer").startsWith("toast \"Ringer: Vibrate\", vibrated; "));
        assertTrue(shows().contains("ringer ic_ringer_vibrate/transparent"));
        assertTrue(step("ringer").startsWith("toast \"Ringer: Normal\", vibrated; "));
        assertTrue(shows().contains("ringer ic_ringer_normal/green"));
    }

    @Test
    public void ringerTapLeavesSilentAlone() throws Exception {
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // Silent is outside the normal/vibrate swap: the tap vibrates but gives no toast and
        // leaves the mode unchanged.
        assertTrue(step("ringer").startsWith("no toast, vibrated"));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }

    @Test
    public void refreshRedrawsEveryCellFromTheCurrentState() throws Exception {
        ((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // Wifi was turned off without a tap or broadcast; refresh redraws from the current state,
        // and nothing toasts or vibrates because no cell was tapped.
        assertTrue(step("refresh").startsWith("no toast, no vibration; wifi ic_wifi_off/transparent"));
    }
}
