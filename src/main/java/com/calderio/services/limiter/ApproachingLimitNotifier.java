/*
 * Broadcast receiver that warns the user with repeated toasts when a limited app is in use and the
 * daily limit is close. onReceive checks the warning preference and the playback state.
 * notifyApproachingLimit then asks shouldShowWarningToast, which combines the running-app check,
 * the five-minute limit check and playback again. Failures anywhere below onReceive are caught and
 * logged there.
 */
package com.calderio.services.limiter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.calderio.R;
import com.calderio.ScreenTimeApplication;
import com.calderio.android.event.AppEvent;
import com.calderio.android.process.ProcessKiller;
import com.calderio.android.process.ProcessKillerProvider;
import com.calderio.logging.TaggedLogger;
import com.calderio.screencontrol.ScreenControl;
import com.calderio.screencontrol.ScreenControlFactory;
import com.calderio.limit.DailyLimiter;
import com.calderio.limit.DailyLimiterProvider;

import java.util.List;
import java.util.Set;

import org.joda.time.Duration;

public class ApproachingLimitNotifier extends BroadcastReceiver
{
    private static final TaggedLogger LOG = TaggedLogger.forTag("ApproachingLimitNotifier");

    static class ToastShower {
        static void showDelayedToast(final Context context, final String message, final long delay)
        {
            if (context != null) {
                // Runs on its own thread so the sleeps do not block the receiver. Toasts are
                // posted to the main looper because a Toast needs a thread with a Looper.
                Thread t = new Thread() {
                    public void run() {
                        // One long toast every 3 seconds until delay is used up, so the count is
                        // delay divided by 3000, rounded up. For example, 9000 gives toasts at
                        // about 0, 3 and 6 seconds, 4000 gives two, and zero or less gives none.
                        long outstanding = delay;
                        while (outstanding > 0) {
                            outstanding -= 3000;
                            try {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    public void run() {
                                        try {
                                            // The toast uses the application context; the passed
                                            // context is only checked for null.
                                            if (ScreenTimeApplication.getAppContext() != null) {
                                                Toast.makeText(ScreenTimeApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
                                            }
                                        } catch (Throwable e) {}
                                    }
                                });

                                Thread.sleep(3000L);
                            }
                            catch(Throwable ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                };

                t.start();
            }
        }
    }

    private boolean isRestrictedAppActive(Context context, DailyLimiter limiter) throws PackageManager.NameNotFoundException {
        ProcessKiller processKiller = ProcessKillerProvider.getInstance(context);
        Set<String> individualApps = limiter.getIndividualApps();

        // A match in any running task is enough. The foreground task is checked only when no
        // running task matches.
        List<AppEvent> appEvents = processKiller.getRunningTasks(500);
        if(appEvents != null) {
            for (AppEvent appEvent : appEvents) {
                if (individualApps.contains(appEvent.getPackageName())) {
                    return true;
                }
            }
        }

        return individualApps.contains(processKiller.getForegroundTask(500).getPackageName());
    }

    private void notifyApproachingLimit(Context context, SharedPreferences preferences) throws PackageManager.NameNotFoundException, Resources.NotFoundException
    {
        DailyLimiter limiter = DailyLimiterProvider.getInstance(context, preferences);
        ScreenControl screenControl = ScreenControlFactory.getInstance(context);

        if(shouldShowWarningToast(context, limiter, screenControl)) {
            // 9000 ms yields three toasts, 3 seconds apart.
            ToastShower.showDelayedToast(context, context.getString(R.string.threshold_notification), 9000);
        }
    }

    private boolean shouldShowWarningToast(Context context, DailyLimiter limiter, ScreenControl screenControl)
            throws PackageManager.NameNotFoundException {
        boolean isRestrictedApp = isRestrictedAppActive(context, limiter);
        // True once 5 minutes or less of today's limit are left: hasRoomFor checks that the usage
        // has reached the limit less the given time.
        boolean isApproachingDailyLimit = limiter.hasRoomFor(Duration.standardMinutes(5));
        boolean isActivePlay = screenControl.isActive() && screenControl.isPlaying();

        boolean result = true;

        LOG.debug("shouldDisplayWarningToast() - isRestrictedApp: " + isRestrictedApp +
            ", isApproachingDailyLimit: " + isApproachingDailyLimit +
            ", isActivePlay: " + isActivePlay);

        // A warning needs both a restricted app in use and the limit near, and active playback
        // then vetoes it.
        if(!isRestrictedApp || !isApproachingDailyLimit){
            result = false;
        } else if(isActivePlay) {
            result = false;
        }

        return result;
    }

    static boolean isWarningEnabled(ScreenControl screenControl, String key, SharedPreferences preferences) {
        // True when the preference (default false) is on and screen control is not both active and
        // playing. shouldShowWarningToast applies the same playback test again later.
        return preferences.getBoolean(key, false) && (!screenControl.isPlaying() || !screenControl.isActive());
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        try
        {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String warnKey = context.getString(R.string.settings_app_limit_warning_key);
            ScreenControl screenControl = ScreenControlFactory.getInstance(context);

            if (isWarningEnabled(screenControl, warnKey, preferences)) {
                notifyApproachingLimit(context, preferences);
            }
        }
        catch(Exception ex) {
            LOG.errorWithThrowable("Problem checking todays quota", ex);
        }
    }
}
