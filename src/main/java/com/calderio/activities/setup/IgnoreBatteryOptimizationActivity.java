/*
 * Walks the user through exempting the app from battery optimization, which is only offered on
 * Android M and later. Each tap on the screen's submit button counts a submission in a static
 * counter, opens the system request and starts a background poll. When the poll sees the exemption
 * granted, or the counter has reached four, it brings this activity back to the front. onResume
 * then repeats the same check and finishes with RESULT_OK. The static pending task lets other code
 * stop the poll through cancelTasks.
 */
package com.calderio.activities.setup;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.settings.SettingsUtils;

public class IgnoreBatteryOptimizationActivity extends BaseSetupActivity {

    /**
     * Latest poll started by submit, shared across instances so cancelTasks can reach it without
     * an activity reference; null when no poll is running.
     */
    private static AsyncTask pendingTask;
    /**
     * Static, so it keeps counting across recreated instances of this screen; at four or more,
     * both onResume and the poll treat the step as done.
     */
    private static int submitCount = 0;

    private AndroidSystem androidSystem;

    public static void cancelTasks() {
        if (pendingTask != null) {
            pendingTask.cancel(true);
            pendingTask = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidSystem = AndroidSystemProvider.get(this);

        // Below M the screen finishes without setting a result, so the caller gets the default
        // cancelled result.
        if (androidSystem.getSdkVersion() < Build.VERSION_CODES.M) {
            finish();
        } else {
            setContentView(R.layout.setup_ignore_battery_optimize);
            setDots();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when the poll relaunches this activity, so this check is what actually ends
        // the step.
        if (SettingsUtils.isIgnoringBatteryOptimizations(this) || (submitCount >= 4)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void submit(View view) {
        ++submitCount;
        // The request dialog runs outside this activity, so completion is detected by polling
        // rather than by a callback.
        SettingsUtils.requestIgnoreBatteryOptimizations(this);
        // The application context outlives this activity, so the background task can keep querying
        // settings and start an activity even if this screen is gone.
        final Context appContext = getApplicationContext();

        AsyncTask<Void, Void, Boolean> checkIgnoreBatteryOptimization = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                int retries = 0;
                // 360 checks at 500 ms apart gives up after about three minutes.
                int maxRetries = 6 * 60;

                while (!isCancelled() && (retries++ < maxRetries)) {
                    if (SettingsUtils.isIgnoringBatteryOptimizations(appContext) || (submitCount >= 4)) {
                        return true;
                    }

                    // Sleep a half second
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // cancel(true) interrupts the sleep; the loop then sees isCancelled and
                        // stops, so the interrupt is only logged.
                        Log.e("IgnoreBatteryOptimization",
                                "Problem waiting for user to ignore battery optimization", e);
                    }
                }

                return SettingsUtils.isIgnoringBatteryOptimizations(appContext);
            }

            @Override
            protected void onPostExecute(Boolean ignoring) {
                // Only clears the shared field if a later submit has not replaced it with a newer
                // poll; both this callback and submit run on the main thread.
                if (pendingTask == this)
                    pendingTask = null;
                if (ignoring) {
                    Intent intent = new Intent(IgnoreBatteryOptimizationActivity.this, IgnoreBatteryOptimizationActivity.class);
                    // NEW_TASK is needed to start from the application context; SINGLE_TOP reuses
                    // the instance if it is already on top, sending it to onResume instead of
                    // creating a copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    appContext.startActivity(intent);
                }
            }
        };
        checkIgnoreBatteryOptimization.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Assigned after starting, which is still in time because onPostExecute cannot run on the
        // main thread until submit returns.
        pendingTask = checkIgnoreBatteryOptimization;
    }
}
