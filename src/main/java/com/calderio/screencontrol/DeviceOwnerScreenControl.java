/*
 * Extends the preference-backed screen control with enforcement for device-owner mode. A "play"
 * command starts the app-blocking service. Any other command schedules the lock-task screen on the
 * main thread after a delay, and stop cancels that pending launch.
 */
package com.calderio.screencontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.calderio.activities.LockTaskActivity;
import com.calderio.services.appblocker.AppBlockingService;

import java.util.concurrent.TimeUnit;

public class DeviceOwnerScreenControl extends PrefsScreenControl {
    private final Context context;
    /**
     * Bound to the main looper, so the delayed activity launch runs on the UI thread; it is the
     * only holder of that pending launch.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    DeviceOwnerScreenControl(Context applicationContext) {
        super(applicationContext);
        this.context = applicationContext;
    }

    private void startBlocking() {
        final Intent service = new Intent(context, AppBlockingService.class);
        service.putExtra("check", true);
        // From API 26 a service started while the app may be in the background must be started as
        // a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    @Override
    public void start(String action, String message, long ts, long duration) {
        super.start(action, message, ts, duration);
        // Runs after super.start because isPlaying reads the action that super.start just saved;
        // apply updates the in-memory preferences at once, so the new value is visible here.
        if (isPlaying()) {
            startBlocking();
        } else {
            // Open the lock task screen after a 20 second delay, unless stop comes first
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(context, LockTaskActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }, TimeUnit.SECONDS.toMillis(20));
        }
    }

    @Override
    public void stop(Context context) {
        // Must be checked before super.stop clears the preferences; after that isPlaying would
        // always be false.
        if (isPlaying()) {
            startBlocking();
        }
        // A null token removes every pending callback on this handler, cancelling a lock-task
        // launch that has not fired yet.
        handler.removeCallbacksAndMessages(null);
        super.stop(context);
    }
}
