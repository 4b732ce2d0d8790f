package com.calderio;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.calderio.android.AndroidSystemProvider;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.RecoveryService;
import com.calderio.services.TickleRecoveryService;
import com.calderio.services.UserActiveService;
import com.calderio.services.appblocker.AppBlockingService;
import com.calderio.services.killer.BackgroundProcessService;
import com.calderio.services.limiter.ApproachingLimitNotifier;
import com.calderio.services.limiter.SessionLimiterService;
import com.calderio.services.recorder.SessionRecorderService;
import com.calderio.util.JobScheduling;

import java.util.concurrent.TimeUnit;

/**
 * Starts the background services and sets their alarms and jobs: on boot, when the app was
 * replaced, on the app's own "com.calderio.ST_APP_STARTED_INTENT" (a local broadcast of
 * DailyTotalsActivity), and below O on its own repeating alarm, which enqueues the web uploads.
 */
public class BootupBroadcastReceiver extends BroadcastReceiver {
  private static final TaggedLogger LOG = TaggedLogger.forTag("BootupBroadcastReceiver");

  /** Job ids that JobScheduling.serviceClassFor maps to the web-history and web-search uploads and the limiter. */
  public static final int WEB_HISTORY_SERVICE = 2059;
  public static final int WEB_SEARCH_SERVICE = 2060;
  public static final int LIMITER_SERVICE = 5001;
  /** Web uploads every 10 x 90 s (a JobScheduler period is at least 15 minutes anyway). */
  private static final int WEB_SYNC_ITERATIONS = 10;

  @Override
  public void onReceive(Context context, Intent intent) {
    LOG.info("onReceive " + intent.getAction());
    // Each step runs only if the ones before it did not throw; a failure skips the rest but never
    // ends the receiver with an exception.
    try {
      startService(context, new Intent(context, UserActiveService.class));
      startService(context, new Intent(context, SessionLimiterService.class));
      startService(context, new Intent(context, SessionRecorderService.class));
      startService(context, new Intent(context, BackgroundProcessService.class));
      // AppBlockingService is started only when the app is device owner.
      if (AndroidSystemProvider.get(context).isDeviceOwner()) {
        startService(context, new Intent(context, AppBlockingService.class).putExtra(AppBlockingService.CHECK, true));
      }

      // The alarms restart the services that the system stopped; each receiver checks the screen.
      AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      // One iteration means every 90 s.
      setRepeatingAlarm(context, alarmManager, UserActiveService.UserActiveServiceReceiver.class, 1);
      setRepeatingAlarm(context, alarmManager, SessionRecorderService.SessionRecorderReceiver.class, 1);
      setRepeatingAlarm(context, alarmManager, BackgroundProcessService.BackgroundProcessReceiver.class, 1);
      setRepeatingAlarm(context, alarmManager, ApproachingLimitNotifier.class, 1);
      // The limiter is scheduled through JobScheduling under LIMITER_SERVICE, not through
      // AlarmManager like the receivers above.
      JobScheduling.scheduleAlarmJob(context, SessionLimiterService.SessionLimiterReceiver.class, LIMITER_SERVICE, 1);

      // Once now, then periodically (below O the periodic alarm comes back here).
      JobScheduling.scheduleSyncJob(context, WEB_HISTORY_SERVICE);
      JobScheduling.scheduleSyncJob(context, WEB_SEARCH_SERVICE);
      // These alarm jobs use the upload job ids, and their receiver is this class. Each firing
      // runs onReceive again, which restarts the services and enqueues the uploads once more: 10 x
      // 90 s = 900 s, or 15 min.
      JobScheduling.scheduleAlarmJob(context, BootupBroadcastReceiver.class, WEB_HISTORY_SERVICE, WEB_SYNC_ITERATIONS);
      JobScheduling.scheduleAlarmJob(context, BootupBroadcastReceiver.class, WEB_SEARCH_SERVICE, WEB_SYNC_ITERATIONS);

      // Comes last, so it is only scheduled when every start and schedule above has succeeded.
      scheduleTickleJob(context);
    } catch (Throwable e) {
      LOG.errorWithThrowable("Problem starting the services", e);
    }
  }

  /** From O on, a start from the background must be a foreground-service start. */
  private static void startService(Context context, Intent intent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // A service started this way must call startForeground shortly after, or the system stops
      // it.
      context.startForegroundService(intent);
    } else {
      context.startService(intent);
    }
  }

  /**
   * Schedules TickleRecoveryService to run in JOB_INTERVAL_SECS; it then has RecoveryService
   * restart the services, and RecoveryService schedules this again.
   */
  public static void scheduleTickleJob(Context context) {
    // The same JOB_ID every time, so a new schedule replaces the pending job and repeated calls do
    // not pile up.
    JobInfo job = new JobInfo.Builder(TickleRecoveryService.JOB_ID,
        new ComponentName(context, TickleRecoveryService.class))
        .setMinimumLatency(TimeUnit.SECONDS.toMillis(TickleRecoveryService.JOB_INTERVAL_SECS))
        .build();
    RecoveryService.getJobScheduler(context).schedule(job);
  }

  /**
   * An inexact repeating broadcast to the receiver every iterations x 90 s (the period of
   * JobScheduling's periodic jobs); setting it again replaces the earlier alarm.
   */
  public static void setRepeatingAlarm(Context context, AlarmManager alarmManager,
      Class<? extends android.content.BroadcastReceiver> receiver, int iterations) {
    // 90L keeps the product in long arithmetic; e.g. 10 iterations give 900 000 ms.
    long interval = TimeUnit.SECONDS.toMillis(iterations * 90L);
    // Request code 0 for every receiver. The explicit intents differ by component, so each
    // receiver gets its own PendingIntent, and an alarm set with it replaces that receiver's
    // earlier one. FLAG_IMMUTABLE gives the mutability that newer platforms require.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, receiver),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    // ELAPSED_REALTIME does not wake the device; a due alarm fires at the next wake-up. The first
    // firing is one interval from now, since the services were just started.
    alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval,
        interval, pendingIntent);
  }
}
