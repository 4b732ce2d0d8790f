package com.calderio.services.recorder;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.debug.DebugOverlayFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Records which app is in the foreground: while the screen is on it runs a SessionRecorderTask
 * every few seconds, which writes the sessions into AppSessionProvider.
 */
public class SessionRecorderService extends Service {
  private static final TaggedLogger LOG = TaggedLogger.forTag("SessionRecorderService");
  static final int INTERVAL_SECONDS = 5;

  private ScheduledThreadPoolExecutor executor;
  private SessionRecorderTask task;

  /** The alarm's target: (re)starts the service while the screen is on. */
  public static class SessionRecorderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        if (AndroidSystemProvider.get(context).isScreenOn()) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, SessionRecorderService.class));
          } else {
            context.startService(new Intent(context, SessionRecorderService.class));
          }
        }
      } catch (Throwable e) {
        LOG.errorWithThrowable("SessionRecorderReceiver", e);
      }
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForeground(42, AbstractSTIntentService.buildPersistentNotification(this));
    }
    task = new SessionRecorderTask(this);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Every startForegroundService call expects startForeground to follow.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForeground(42, AbstractSTIntentService.buildPersistentNotification(this));
    }
    AndroidSystem system = AndroidSystemProvider.get(this);
    if (!system.isScreenOn()) {
      stopSelfResult(startId);
      return START_NOT_STICKY;
    }
    // One task at a time: a start while it runs changes nothing.
    if (executor == null) {
      executor = new ScheduledThreadPoolExecutor(1);
      executor.scheduleWithFixedDelay(task, 0, INTERVAL_SECONDS, TimeUnit.SECONDS);
      DebugOverlayFactory.getInstance(this).setRecorderStatus("started");
    }
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    if (executor != null) {
      executor.shutdownNow();
    }
    task.clearCurrentSession("SERVICE_STOPPED");
    DebugOverlayFactory.getInstance(this).setRecorderStatus("stopped");
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
