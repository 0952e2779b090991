package com.symelor.powerwidget.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.symelor.powerwidget.R;
import com.symelor.powerwidget.widgetprovider.WidgetProvider4x1;

/**
 * Lets the user choose what the widget reads from the preferences and ask for the camera
 * permission, and tells every placed widget to redraw when a preference changes.
 */
public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // findPreference gives null, and this line throws, if R.xml.preferences has no entry with
        // this key.
        findPreference("pref_key_permission").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Permissions are asked for at runtime from Android 6.0 on; before that they are
                // granted at install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                }
                // The click counts as handled on every release, even where nothing is requested.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered here and removed in onPause, so it runs only while the screen
        // is in front.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key is ignored, so any changed preference redraws. The explicit component means only
        // this provider gets the update.
        Intent intent = new Intent(getApplicationContext(), WidgetProvider4x1.class);
        intent.setAction(WidgetProvider4x1.WIDGET_ACTION_UPDATE);
        sendBroadcast(intent);
    }
}
