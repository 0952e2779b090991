/*
 * Opens the system location settings when launched, falling back to the security settings, and
 * about a second later shows a hint that Back returns. When the user comes back, onRestart
 * broadcasts "Update" to WidgetProvider4x1 so the widget can redraw with the new location state,
 * then finishes.
 */
package com.symelor.powerwidget.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Toast;

import com.symelor.powerwidget.widgetprovider.WidgetProvider4x1;

public class ToggleLocationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent i = new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            // Created on the main thread in onCreate, so anything the worker thread posts through
            // it runs there, where a Toast can be shown.
            final Handler handler = new Handler();
            Thread t = new Thread() {
                @Override
                public void run() {
                    try {
                        // Waits on a background thread so that onCreate is not blocked and the
                        // settings screen appears before the hint.
                        sleep(1000);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Use 'Back' button to close", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    catch (InterruptedException e) {
                        // DO nothing
                    }
                }
            };
            t.start();
        } catch (ActivityNotFoundException e) {
            Intent i = new Intent(Settings.ACTION_SECURITY_SETTINGS);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Send Broadcast
        Intent intent = new Intent(getApplicationContext(), WidgetProvider4x1.class);
        intent.setAction("Update");
        sendBroadcast(intent);
        finish();
    }
}
