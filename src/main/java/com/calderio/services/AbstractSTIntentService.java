/*
 * Provides a JobIntentService base whose work handler and lifecycle callbacks each catch any
 * Throwable, log it and return a fallback, so subclasses implement only handleIntent. Work enters
 * through enqueueJob, JobIntentService delivers it to onHandleWork, and that passes it to
 * handleIntent on a background thread. A second static helper builds the ongoing, low-importance
 * notification that other services pass to startForeground, creating its channel first on Android
 * O and later.
 */
package com.calderio.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.calderio.R;
import com.calderio.activities.DailyTotalsActivity;

/**
 * Base work service that keeps exceptions thrown by the service lifecycle callbacks
 * from escaping.
 */
public abstract class AbstractSTIntentService extends JobIntentService {

  /**
   * The channel id comes from a string resource, so every caller shares one channel; creating an
   * existing channel again does not add a second one.
   */
  public static Notification buildPersistentNotification(Context context) {
    NotificationManager nm = ((NotificationManager) context.getSystemService(NOTIFICATION_SERVICE));
    String id = context.getString(R.string.notification_persistent_id);
    // Channels exist only from Android O; on older versions the builder ignores the channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel =
          new NotificationChannel(id, context.getString(R.string.app_name),
              NotificationManager.IMPORTANCE_LOW);
      channel.enableVibration(false);
      if (nm != null) {
        nm.createNotificationChannel(channel);
      }
    }
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
    builder.setSmallIcon(R.drawable.notification_bg);
    builder.setContentTitle(context.getString(R.string.persistent_notification_title));
    builder.setContentText(context.getString(R.string.persistent_notification_text));
    // Ongoing notifications cannot be swiped away by the user.
    builder.setOngoing(true);
    Intent intent = new Intent(context, DailyTotalsActivity.class);
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    // Adds the parent activities declared for DailyTotalsActivity, so Back from the tapped
    // notification goes up that stack rather than leaving the app.
    stackBuilder.addParentStack(DailyTotalsActivity.class);
    stackBuilder.addNextIntent(intent);
    // Request code 0 with FLAG_UPDATE_CURRENT means every build reuses and updates one
    // PendingIntent; FLAG_IMMUTABLE is required when targeting Android S and later.
    PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    builder.setContentIntent(pendingIntent);
    return builder.build();
  }

  /**
   * Enqueues work for the given service class, ignoring any failure.
   */
  public static void enqueueJob(Context context, Intent work, Class clazz, int jobId) {
    try {
      // JobIntentService expects one fixed jobId for each service class, so callers must always
      // pass the same id for a given clazz.
      JobIntentService.enqueueWork(context, clazz, jobId, work);
    } catch (Throwable e) {
    }
  }

  @Override
  protected void onHandleWork(@NonNull Intent intent) {
    // A failed work item is logged and then treated as done, so it is not redelivered.
    try {
      handleIntent(intent);
    } catch (Throwable throwable) {
      Log.e("AbstractSTIntentService:onHandleWork", String.valueOf(throwable), throwable);
    }
  }

  protected abstract void handleIntent(Intent intent);

  @Override
  @Nullable
  public IBinder onBind(@NonNull Intent intent) {
    try {
      return super.onBind(intent);
    } catch (Throwable throwable) {
      Log.e("AbstractSTIntentService:onBind", String.valueOf(throwable), throwable);
      return null;
    }
  }

  @Override
  public void onCreate() {
    try {
      super.onCreate();
    } catch (Throwable throwable) {
      Log.e("AbstractSTIntentService:onCreate", String.valueOf(throwable), throwable);
    }
  }

  @Override
  public void onDestroy() {
    try {
      super.onDestroy();
    } catch (Throwable throwable) {
      Log.e("AbstractSTIntentService:onDestroy", String.valueOf(throwable), throwable);
    }
  }

  @Override
  public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
    try {
      return super.onStartCommand(intent, flags, startId);
    } catch (Throwable throwable) {
      Log.e("AbstractSTIntentService:onStartCommand", String.valueOf(throwable), throwable);
      // On failure the system is told not to recreate the service.
      return START_NOT_STICKY;
    }
  }

  @Override
  public boolean onUnbind(Intent intent) {
    try {
      return super.onUnbind(intent);
    } catch (Throwable throwable) {
      Log.e("AbstractSTIntentService:onBind", String.valueOf(throwable), throwable);
      // False tells the system not to call onRebind on a later bind.
      return false;
    }
  }
}
