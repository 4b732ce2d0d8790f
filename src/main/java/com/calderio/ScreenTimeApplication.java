package com.calderio;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.calderio.services.huawei.HuaweiBootAppsService;
import com.calderio.services.limiter.activities.BlockedAppActivity;

/**
 * The application: keeps the app context for code that has none, and follows which of the app's
 * screens are showing.
 */
public class ScreenTimeApplication extends Application {
  /**
   * Set in onCreate; null before the application is created.
   */
  private static Context appContext;

  /** Activities of this app that are resumed now. */
  private volatile int resumedCount;
  /** Realtime at which an activity of this app was last paused; 0 while none has been. */
  private volatile long lastPausedRealtime;
  /**
   * True from BlockedAppActivity's resume until its pause.
   */
  private volatile boolean blockScreenShowing;

  public static Context getAppContext() {
    return appContext;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    appContext = getApplicationContext();
    // Keeps the app in Huawei's autostart list whenever that list changes.
    HuaweiBootAppsService.observeStartupAppList(this);
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityResumed(Activity activity) {
        // Lifecycle callbacks come on the main thread; volatile lets other threads read the
        // current count.
        resumedCount++;
        if (activity instanceof BlockedAppActivity) {
          blockScreenShowing = true;
        }
      }

      @Override
      public void onActivityPaused(Activity activity) {
        // Kept at 0 or more, so an unmatched pause cannot make the count negative.
        resumedCount = Math.max(0, resumedCount - 1);
        // Uses elapsed realtime, so changes to the wall clock do not move the window.
        lastPausedRealtime = SystemClock.elapsedRealtime();
        if (activity instanceof BlockedAppActivity) {
          blockScreenShowing = false;
        }
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

      @Override
      public void onActivityStarted(Activity activity) {}

      @Override
      public void onActivityStopped(Activity activity) {}

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

      @Override
      public void onActivityDestroyed(Activity activity) {}
    });
  }

  /**
   * True, if a screen of this app is showing or was showing within the last windowMillis.
   */
  public boolean isInForeground(long windowMillis) {
    // E.g. with a window of 5000 ms, a pause 3 s ago still counts as foreground. While
    // lastPausedRealtime is 0, only resumedCount decides.
    return resumedCount > 0
        || (lastPausedRealtime != 0 && SystemClock.elapsedRealtime() - lastPausedRealtime <= windowMillis);
  }

  /** True, while BlockedAppActivity is showing. */
  public boolean isBlockScreenShowing() {
    return blockScreenShowing;
  }
}
