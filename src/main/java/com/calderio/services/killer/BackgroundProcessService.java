/*
 * Runs a foreground service that, while the screen is on and unlocked, repeatedly kills the
 * background processes of packages named in a preference. The receiver starts the service only in
 * that state. onStartCommand rechecks it, then creates a one-thread scheduler and schedules one
 * BackgroundProcessTask every 500 ms, or else stops the service. The blocked-package map sits in
 * an AtomicReference shared with the task and is replaced whenever the preference changes, so the
 * task sees edits without a restart.
 */
package com.calderio.services.killer;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.calderio.R;
import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.logging.ActionThrottle;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

public class BackgroundProcessService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final TaggedLogger LOG = TaggedLogger.forTag("BackgroundProcessService");
    private static final ActionThrottle diagnosticLog = LOG.throttled();
    public static class BackgroundProcessReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                AndroidSystem androidSystem = AndroidSystemProvider.get(context);

                // Starting only when the screen is on and unlocked avoids creating a service that
                // onStartCommand would stop at once.
                if (androidSystem.isScreenOn() && !androidSystem.isKeyguardLocked()) {
                    diagnosticLog.throttleDebug("BackgroundProcessReceiver.onReceive - ALARM - starting BackgroundProcessService", 60);
                    // From Android O a background start must use startForegroundService, and the
                    // service must then call startForeground, which both onCreate and
                    // onStartCommand do.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        context.startForegroundService(new Intent(context, BackgroundProcessService.class));

                    } else {
                        context.startService(new Intent(context, BackgroundProcessService.class));
                    }
                } else {
                    diagnosticLog.throttleDebug("BackgroundProcessReceiver onReceive - ALARM - not starting BackgroundProcessService" +
                        " - isScreenOn:" + androidSystem.isScreenOn() +
                        ", isKeyguardLocked:" + androidSystem.isKeyguardLocked(), 60);
                }
            } catch (Throwable e) {
                //ignore
            }
        }
    };

    private ScheduledThreadPoolExecutor executor;
    private AndroidSystem system;
    private SharedPreferences preferences;
    /**
     * Null until onCreate loads it, and afterwards always a non-empty map. It is swapped as a
     * whole rather than edited, so the task never reads a half-built map.
     */
    private final AtomicReference<Map<String,String>> blockedPackageMap = new AtomicReference<>(null);
    private String blockedAppsKey;

    private void loadBlockedPackages() {
        Map<String,String> map = new Hashtable<>();
        try {
            // Each entry has the form package|label; for example "com.example.app|Example" maps
            // com.example.app to Example. The pipe is quoted because split takes a regex, in which
            // a bare | means alternation.
            Set<String> pairs = preferences.getStringSet(blockedAppsKey, new HashSet<String>());
            String delimiter = Pattern.quote("|");
            for (String pairedValue : pairs) {
                String[] pieces = pairedValue.split(delimiter);
                // An entry without a pipe throws on pieces[1]. The catch keeps the pairs already
                // read and skips the rest.
                map.put(pieces[0], pieces[1]); //key first, value second
            }
        }catch(Exception e) {
            LOG.warnWithThrowable("regenerateBlockedPackageMap", e);
        }

        // An empty or unreadable set still yields one entry, so the map handed to the task is
        // never empty.
        if(map.size() < 1) {
            //force at least one entry
            map.put("com.sec.android.app.controlpanel", "Samsung Task Manager");
        }

        blockedPackageMap.set(map);
    }


    @Override
    public IBinder onBind(Intent intent) {
        LOG.verbose("onBind called");
        // Binding is not supported; the service is only ever started.
        return null;
    }


    @Override
    public void onCreate()
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Foreground id 42 is shared with onStartCommand, so both calls target the same
            // notification.
            startForeground(42, AbstractSTIntentService.buildPersistentNotification(this));
        }
        diagnosticLog.throttleDebug("onCreate", 60);
        system = AndroidSystemProvider.get(this);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        blockedAppsKey = this.getString(R.string.features_blocked_system_apps_key);

        loadBlockedPackages();

        // Removed again in onDestroy.
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDestroy() {
        LOG.info("onDestroy called - Current " + system.getMemoryInfo());

        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .unregisterOnSharedPreferenceChangeListener(this);

            // shutdown stops further runs of the periodic task, so no kills continue after the
            // service is destroyed.
            if(executor != null && !executor.isShutdown())
            {
                executor.shutdown();
            }
        } catch (Throwable e) {
            //ignore
        }

        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        try { //extra tolerant of settings changes
            // A null key throws here, and the catch swallows it.
            if (key.equals(blockedAppsKey)) {
                loadBlockedPackages();
            }
        } catch (Throwable e) {
            //ignore
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try
        {
            // Repeated on each start so the startForeground requirement is met even when the
            // service already exists and onCreate does not run again.
            if(system.getSdkVersion() >= Build.VERSION_CODES.O){
                startForeground(42, AbstractSTIntentService.buildPersistentNotification(this));
            }
            // The task runs only for a configured app that is not device owner, with the screen on
            // and unlocked; any other state stops this start request.
            if(!system.isDeviceOwner()
                    && system.isScreenOn()
                    && !system.isKeyguardLocked()
                    && system.isConfigured()) {

                // Created lazily and reused across start commands; with one thread, runs never
                // overlap.
                if(executor == null) {
                    executor = new ScheduledThreadPoolExecutor(1);
                }

                BlockingQueue<Runnable> queue = executor.getQueue();

                // A periodic task waits in the executor's queue between runs. A non-empty queue
                // therefore means a task is already scheduled, and scheduling a second would
                // double the work.
                if (queue.isEmpty())
                {
                    BackgroundProcessTask task = new BackgroundProcessTask(
                            AndroidSystemProvider.get(this),
                            blockedPackageMap);

                    // First run after 5 ms, then each run starts 500 ms after the previous one
                    // ends.
                    executor.scheduleWithFixedDelay(task, 5, 500, TimeUnit.MILLISECONDS);

                    LOG.debug("onStartCommand - starting sticky, task not running");
                } else {
                    diagnosticLog.throttleDebug("onStartCommand - starting sticky, task is running", 60);
                }

                // START_STICKY asks the system to recreate the service if its process is killed.
                return START_STICKY;
            } else {
                diagnosticLog.throttleDebug("onStartCommand - stopping self - isDeviceOwner:" + system.isDeviceOwner()
                    + ", isScreenOn:" + system.isScreenOn()
                    + ", isKeyguardLocked:" + system.isKeyguardLocked()
                    + ", isConfigured:" + system.isConfigured(), 60);

                // stopSelfResult stops only if startId is the latest start request, so a newer
                // start command is not cut short.
                this.stopSelfResult(startId);
            }
        }
        catch(Throwable e) {
            //ignore failures
        }

        // Reached on the stop path and whenever any step above throws.
        return START_NOT_STICKY;
    }
}
