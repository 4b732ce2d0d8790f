/*
 * Periodic job that kills the background processes of blocked packages found among recent tasks.
 * BackgroundProcessService schedules it and shares the package map through an AtomicReference,
 * which the job reads on each run. ProcessKiller supplies the task list and ActivityManager
 * performs the kill.
 */
package com.calderio.services.killer;

import android.app.ActivityManager;

import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;
import com.calderio.android.process.ProcessKiller;
import com.calderio.android.process.ProcessKillerProvider;
import com.calderio.logging.ActionThrottle;
import com.calderio.logging.TaggedLogger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class BackgroundProcessTask implements Runnable
{
    private static final TaggedLogger LOG = TaggedLogger.forTag("BackgroundProcessTask");
    private static final ActionThrottle diagnosticLog = LOG.throttled();

    private final AndroidSystem system;
    private final ProcessKiller processKiller;
    private final ActivityManager activityManager;
    private final AtomicReference<Map<String,String>> blockedPackageMap;

    public BackgroundProcessTask(AndroidSystem system,
                                 AtomicReference<Map<String,String>> blockedPackageMap) {
        this.system = system;
        this.processKiller = ProcessKillerProvider.getInstance(system.getContext());
        this.activityManager = system.getActivityManager();
        this.blockedPackageMap = blockedPackageMap;
    }

    @Override
    public void run()
    {
        diagnosticLog.throttleDebug("backgroundProcessTask.run()", 600);

        try
        {
            // Rechecked on every run because the screen or lock state can change between runs of
            // the 500 ms schedule.
            if(system.isConfigured() && system.isScreenOn() && !system.isKeyguardLocked()) {

                //kill the background of blocked packages
                Map<String,String> blockedPackages = blockedPackageMap.get();

                // The map is read once per run, so a single pass uses one consistent map even if
                // the preference changes meanwhile.
                if(blockedPackages != null && !blockedPackages.isEmpty()) {
                    List<AppEvent> processes = processKiller.getRecentTasks(500);

                    if(processes != null) {
                        for (AppEvent appEvent : processes) {

                            if (blockedPackages.containsKey(appEvent.getPackageName())) {
                                // Each kill has its own catch, so one failing package does not
                                // stop the remaining ones.
                                try {
                                    activityManager.killBackgroundProcesses(appEvent.getPackageName());
                                    diagnosticLog.throttleVerbose("Killed background processes of task killer " + appEvent.getPackageName(), 300);
                                } catch (Exception e) {
                                    diagnosticLog.throttleWarn("Failed to kill background processes of task killer " + appEvent.getPackageName() + ": " + e.toString(), 600);
                                }
                            }
                        }
                    }
                }
            }
        }
        catch(Exception ex) {
            // Catching here matters because an exception escaping a task scheduled with fixed
            // delay would cancel every later run.
            LOG.errorWithThrowable("Problem with backgroundProcessTask: " + ex.toString(), ex);
        }
    }
}
