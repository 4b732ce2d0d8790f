package com.calderio.services.sync.scheduler;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.sync.SessionSyncService;

import java.util.concurrent.TimeUnit;

/**
 * Throttled trigger of the session upload: sync() enqueues SessionSyncService (job 2050) at most
 * once every 15 minutes; the first call in a process always does.
 */
public class SessionSyncScheduler {
  static final long INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(15);
  private static SessionSyncScheduler instance;

  private final Context context;
  private long lastSyncRealtime = -1;

  private SessionSyncScheduler(Context context) {
    this.context = context;
  }

  public static synchronized SessionSyncScheduler getInstance(Context context) {
    Context appContext = context.getApplicationContext();
    if (instance == null || instance.context != appContext) {
      instance = new SessionSyncScheduler(appContext);
    }
    return instance;
  }

  public synchronized void sync() {
    long now = SystemClock.elapsedRealtime();
    if (lastSyncRealtime >= 0 && now - lastSyncRealtime < INTERVAL_MILLIS) {
      return;
    }
    lastSyncRealtime = now;
    AbstractSTIntentService.enqueueJob(context, new Intent(), SessionSyncService.class, 2050);
  }
}
