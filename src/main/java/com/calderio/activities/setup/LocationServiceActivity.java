/*
 * Asks the user to switch on the device location service when the account has geolocation turned
 * on and the device runs Android M or later. In other cases onCreate ends the step at once with
 * RESULT_OK. The button handler opens the system location settings, shows a hint and starts a
 * background task that polls androidSystem until location is enabled or about three minutes pass.
 * On success the task relaunches this activity, and onResume, seeing location enabled, finishes
 * with RESULT_OK. The static pending task lets cancelTasks stop the poll from elsewhere.
 */
package com.calderio.activities.setup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;

public class LocationServiceActivity extends BaseSetupActivity {

    /**
     * Holds the running location poll so the static cancelTasks can stop it; null when none is
     * running.
     */
    private static AsyncTask pendingTask;

    private AndroidSystem androidSystem;

    public static void cancelTasks() {
        if (pendingTask != null) {
            pendingTask.cancel(true);
            pendingTask = null;
        }
    }

    public void enableLocationService(View view) {
        Intent locationServiceIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK with CLEAR_TOP opens system settings in its own task.
        locationServiceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(locationServiceIntent);

        // Two identical long toasts are queued one after the other, so the hint stays visible for
        // twice the long duration while settings are open.
        for (int i = 0; i < 2; i++) {
            Toast toast = Toast.makeText(this, getString(R.string.setup_location_service_toast), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

        AsyncTask<Void, Void, Boolean> checkLocationService = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                int retries = 0;
                // 360 polls 500 ms apart is about three minutes.
                int maxRetries = 6 * 60;

                while (!isCancelled() && (retries++ < maxRetries)) {
                    // Reads androidSystem, set in onCreate, from the background thread.
                    if (androidSystem.isLocationServiceEnabled()) {
                        return true;
                    }

                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // Interrupted by cancel(true); isCancelled then ends the loop.
                        Log.e("LocationServiceActivity",
                                "Problem waiting for user to set location permission", e);
                    }
                }

                return androidSystem.isLocationServiceEnabled();
            }

            @Override
            protected void onPostExecute(Boolean locationServiceEnabled) {
                // Cleared unconditionally, even if a newer poll has since been stored in the
                // field.
                pendingTask = null;

                if (locationServiceEnabled) {
                    Intent intent = new Intent(LocationServiceActivity.this, LocationServiceActivity.class);
                    // SINGLE_TOP routes the relaunch into onResume of an instance that is already
                    // on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        };

        checkLocationService.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        pendingTask = checkLocationService;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_service_setup);
        androidSystem = AndroidSystemProvider.get(this);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // This preference comes from the account status saved during pairing; a missing value
        // reads as false and skips this step.
        final boolean geoLocationEnabled = prefs.getBoolean(getString(
                R.string.account_geolocation_activiated), false);

        // The check comes after setContentView, so the layout is inflated even when the screen
        // closes straight away.
        if ((androidSystem.getSdkVersion() < Build.VERSION_CODES.M)
                || !geoLocationEnabled) {
            setResult(RESULT_OK);
            finish();
        } else {
            setDots();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Covers both returning from system settings and the relaunch from the poll.
        if (androidSystem.isLocationServiceEnabled()) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
