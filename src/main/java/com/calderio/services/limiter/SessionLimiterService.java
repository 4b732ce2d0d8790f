package com.calderio.services.limiter;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.calderio.android.AndroidSystem;
import com.calderio.android.AndroidSystemProvider;
import com.calderio.android.event.AppEvent;
import com.calderio.android.process.ProcessKillerProvider;
import com.calderio.debug.DebugOverlayFactory;
import com.calderio.domain.time.ClockFactory;
import com.calderio.logging.TaggedLogger;
import com.calderio.services.AbstractSTIntentService;
import com.calderio.services.limiter.exceptions.BaseLimiterException;
import com.calderio.services.limiter.handlers.LimitHandler;
import com.calderio.services.limiter.handlers.LimitHandlerFactory;
import com.calderio.services.limiter.overlays.BlockedAppOverlay;
import com.calderio.services.limiter.overlays.BlockedAppOverlayProvider;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The limiter: about every second while the screen is on, it asks the LimitHandler chain whether
 * the foreground app may be used, and shows the block overlay when a handler throws. Sticky, and in
 * the foreground (notification 42) from Android O on.
 */
public class SessionLimiterService extends Service {
  private static final TaggedLogger LOG = TaggedLogger.forTag("SessionLimiterService");
  /** Extra of a start intent: a package let through for TEMP_UNBLOCK_MILLIS (TaskActivity). */
  public static final String EXTRA_TEMP_UNBLOCK = "temp-unblock";
  static final long CHECK_INTERVAL_MILLIS = 1000;
  static final long TEMP_UNBLOCK_MILLIS = TimeUnit.MINUTES.toMillis(5);
  /** The look-back window for the foreground app, as every other caller of ProcessKiller uses. */
  private static final int FOREGROUND_WINDOW_MILLIS = 500;
  // The pause and the temporary unblock survive a restart of the service or the process.
  private static final String PREFS = "session_limiter";
  private static final String PAUSED_UNTIL = "paused_until";
  private static final String UNBLOCKED_PACKAGE = "temp_unblock_package";
  private static final String UNBLOCKED_UNTIL = "temp_unblock_until";

  private ScheduledThreadPoolExecutor executor;
  private AndroidSystem system;
  private Handler mainHandler;

  /**
   * Lets every app through for the given number of seconds from now, on the app clock; a later call
   * replaces the pause.
   */
  public static void pauseLimits(int seconds, Context context) {
    long until = ClockFactory.getInstance(context).nowMillis() + TimeUnit.SECONDS.toMillis(seconds);
    prefs(context).edit().putLong(PAUSED_UNTIL, until).apply();
    LOG.info("Limits paused for " + seconds + " s");
  }

  static boolean isPaused(Context context) {
    return ClockFactory.getInstance(context).nowMillis() < prefs(context).getLong(PAUSED_UNTIL, 0);
  }

  /** Lets one package through for TEMP_UNBLOCK_MILLIS; it replaces an earlier one. */
  static void unblockTemporarily(Context context, String packageName) {
    long until = ClockFactory.getInstance(context).nowMillis() + TEMP_UNBLOCK_MILLIS;
    prefs(context).edit().putString(UNBLOCKED_PACKAGE, packageName).putLong(UNBLOCKED_UNTIL, until).apply();
  }

  static boolean isTemporarilyUnblocked(Context context, String packageName) {
    SharedPreferences prefs = prefs(context);
    return packageName.equals(prefs.getString(UNBLOCKED_PACKAGE, null))
        && ClockFactory.getInstance(context).nowMillis() < prefs.getLong(UNBLOCKED_UNTIL, 0);
  }

  private static SharedPreferences prefs(Context context) {
    return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // On O and later a service started with startForegroundService must go to the foreground soon.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForeground(42, AbstractSTIntentService.buildPersistentNotification(this));
    }
    system = AndroidSystemProvider.get(this);
    mainHandler = new Handler(Looper.getMainLooper());
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Every startForegroundService call expects startForeground to follow.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForeground(42, AbstractSTIntentService.buildPersistentNotification(this));
    }
    // The redelivered intent of a sticky restart is null.
    if (intent != null && intent.hasExtra(EXTRA_TEMP_UNBLOCK)) {
      unblockTemporarily(this, intent.getStringExtra(EXTRA_TEMP_UNBLOCK));
    }
    // One polling thread, started by the first start command; later starts leave it running.
    if (executor == null) {
      executor = new ScheduledThreadPoolExecutor(1);
      executor.scheduleWithFixedDelay(new Runnable() {
        @Override
        public void run() {
          try {
            checkForegroundApp();
          } catch (Throwable e) {
            // A failed check must not end the polling, which a thrown exception would.
            LOG.warnWithThrowable("Limit check failed", e);
          }
        }
      }, CHECK_INTERVAL_MILLIS, CHECK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
      DebugOverlayFactory.getInstance(this).setLimiterStatus("started");
    }
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    if (executor != null) {
      executor.shutdownNow();
      executor = null;
      DebugOverlayFactory.getInstance(this).setLimiterStatus("stopped");
    }
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * One check: the foreground app while the screen is on.
   * @return the exception that blocks it (its overlay is posted), or null when it may be used
   */
  BaseLimiterException checkForegroundApp() {
    if (!system.isScreenOn()) {
      return null;
    }
    return check(ProcessKillerProvider.getInstance(this).getForegroundTask(FOREGROUND_WINDOW_MILLIS));
  }

  /**
   * Runs the handler chain on one app event, unless the limits are paused or the app is
   * temporarily unblocked, and posts the overlay when it is blocked.
   * @return the exception that blocks it, or null
   */
  BaseLimiterException check(AppEvent event) {
    // No foreground app is known, e.g. right after boot.
    if (event == null || isPaused(this) || isTemporarilyUnblocked(this, event.getPackageName())) {
      return null;
    }
    // The factory builds the chain from the current settings; isActive() must run before
    // isBlocked(), which uses the state it caches.
    LimitHandler handler = LimitHandlerFactory.getHandler(this);
    try {
      if (handler.isActive()) {
        handler.isBlocked(event);
      }
    } catch (BaseLimiterException e) {
      LOG.info("Blocked " + event.getPackageName() + ": " + e.getBlockType());
      showBlock(event.getPackageName(), e);
      return e;
    }
    return null;
  }

  /**
   * On the main thread, where the overlay must be built: sends the user home when the block type
   * asks for it, then posts the overlay message (data as AppBlockingService posts it). Nothing is
   * posted while the overlay is already showing, so a block found each second shows it once.
   */
  private void showBlock(final String packageName, final BaseLimiterException exception) {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        BlockedAppOverlay overlay = BlockedAppOverlayProvider.getInstance(SessionLimiterService.this);
        if (overlay.isShowing()) {
          return;
        }
        // Home goes first, so that the overlay's fallback activity is started on top of it.
        if (exception.getBlockType().isBack2Home()) {
          Intent home = new Intent(Intent.ACTION_MAIN);
          home.addCategory(Intent.CATEGORY_HOME);
          home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(home);
        }
        Bundle data = new Bundle();
        data.putString("message", exception.getMessage());
        data.putString("blockType", exception.getBlockType().name());
        data.putString("packageName", packageName);
        Message msg = new Message();
        msg.setData(data);
        overlay.getCallbackHandler().sendMessage(msg);
      }
    });
  }

  /**
   * The alarm target that (re)starts the service; a running service only gets another start
   * command.
   */
  public static class SessionLimiterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          context.startForegroundService(new Intent(context, SessionLimiterService.class));
        } else {
          context.startService(new Intent(context, SessionLimiterService.class));
        }
      } catch (Throwable e) {
        // A start refused in the background waits for the next alarm.
        LOG.warnWithThrowable("Could not start SessionLimiterService", e);
      }
    }
  }
}
