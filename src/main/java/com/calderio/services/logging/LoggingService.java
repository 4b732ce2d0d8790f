package com.calderio.services.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.appspot.screentimelabs.screentime.model.ClientLogs;
import com.appspot.screentimelabs.screentime.model.LogItem;
import com.calderio.R;
import com.calderio.ScreenTimeApplication;
import com.calderio.domain.time.ClockFactory;
import com.calderio.endpoints.EndpointFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Receives every TaggedLogger statement. While client logging is on (LogGate), the statements at
 * or above the minimum level are kept in a bounded queue and uploaded to the backend as ClientLogs
 * on a background thread, a while after the first one arrives. It never throws and never logs
 * through TaggedLogger, which would come back here.
 */
public class LoggingService {
  private static final String TAG = "LoggingService";
  /** The oldest statements are dropped beyond this. */
  private static final int MAX_QUEUED = 500;
  private static final int BATCH_SIZE = 100;
  private static final long UPLOAD_DELAY_SECONDS = 60;

  /** Guarded by itself, as is uploadScheduled. */
  private static final ArrayDeque<LogItem> queue = new ArrayDeque<>();
  private static boolean uploadScheduled;
  private static final ScheduledExecutorService uploader =
      Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
      });

  public static void enqueueLog(int priority, String tag, String message, String stackTrace) {
    try {
      Context context = ScreenTimeApplication.getAppContext();
      if (context == null || !LogGate.isEnabled() || priority < LogGate.minLevel(context)) {
        return;
      }
      LogItem item = new LogItem()
          .setLevel(levelName(priority))
          .setLocalTime(System.currentTimeMillis())
          .setTag(tag)
          .setMsg(message)
          .setStack(stackTrace);
      synchronized (queue) {
        if (queue.size() >= MAX_QUEUED) {
          queue.removeFirst();
        }
        queue.addLast(item);
        if (!uploadScheduled) {
          uploadScheduled = true;
          uploader.schedule(LoggingService::flush, UPLOAD_DELAY_SECONDS, TimeUnit.SECONDS);
        }
      }
    } catch (Throwable e) {
      Log.w(TAG, "Log statement dropped", e);
    }
  }

  /**
   * Uploads the queued statements now, in batches, on the calling thread (not the main thread in
   * the app). A batch that fails is dropped.
   */
  public static void flush() {
    List<LogItem> items;
    synchronized (queue) {
      items = new ArrayList<>(queue);
      queue.clear();
      uploadScheduled = false;
    }
    Context context = ScreenTimeApplication.getAppContext();
    if (items.isEmpty() || context == null) {
      return;
    }
    try {
      // The backend's time of each statement: the app clock's offset from the system clock now.
      long offset = ClockFactory.getInstance(context).nowMillis() - System.currentTimeMillis();
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
      for (int start = 0; start < items.size(); start += BATCH_SIZE) {
        List<LogItem> batch = items.subList(start, Math.min(items.size(), start + BATCH_SIZE));
        for (LogItem item : batch) {
          item.setStlTime(item.getLocalTime() + offset);
        }
        ClientLogs logs = new ClientLogs()
            .setAccId(prefs.getString(context.getString(R.string.settings_rc_parent_account_id_key), null))
            .setAccUserId(prefs.getString(context.getString(R.string.settings_rc_user_id_key), null))
            .setDeviceId(prefs.getString(context.getString(R.string.settings_rc_device_id_key), null))
            .setItems(new ArrayList<>(batch));
        try {
          EndpointFactory.create(context).uploadLogs(logs);
        } catch (Exception e) {
          Log.w(TAG, "Upload of " + batch.size() + " log statements failed", e);
        }
      }
    } catch (Throwable e) {
      Log.w(TAG, "Log upload failed", e);
    }
  }

  private static String levelName(int priority) {
    switch (priority) {
      case Log.VERBOSE: return "VERBOSE";
      case Log.DEBUG: return "DEBUG";
      case Log.INFO: return "INFO";
      case Log.WARN: return "WARN";
      case Log.ERROR: return "ERROR";
      default: return "ASSERT";
    }
  }
}
