package com.calderio.android.runningapps.finders;

import android.app.ActivityManager;

import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The running app processes of ActivityManager: the foreground app is the process of importance
 * FOREGROUND. From API 22 Android lists only this app's own processes.
 */
public class ActivityManagerRunningAppFinder implements RunningAppFinder {

  private final ActivityManager activityManager;

  public ActivityManagerRunningAppFinder(AndroidSystem system, ActivityManager activityManager) {
    this.activityManager = activityManager;
  }

  /**
   * window is not used here. The answer is the first FOREGROUND process, stamped with the current
   * time.
   */
  @Override
  public AppEvent findForegroundApp(int window) {
    final List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
    if (processes == null) {
      return null;
    }
    for (ActivityManager.RunningAppProcessInfo process : processes) {
      if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
          && process.pkgList != null && process.pkgList.length > 0) {
        // A process can hold several packages; the first one stands for the process.
        return new AppEvent(process.pkgList[0], null, System.currentTimeMillis());
      }
    }
    return null;
  }

  /**
   * This gives every package of every listed process, in the order ActivityManager lists them, all
   * stamped with the same time. window is not used.
   */
  @Override
  public List<AppEvent> findRecentApps(int window) {
    final List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
    if (processes == null) {
      return null;
    }
    final long now = System.currentTimeMillis();
    final List<AppEvent> result = new ArrayList<>();
    for (ActivityManager.RunningAppProcessInfo process : processes) {
      if (process.pkgList != null) {
        for (String packageName : process.pkgList) {
          result.add(new AppEvent(packageName, null, now));
        }
      }
    }
    // It returns null rather than an empty list, so ProcessKillerImpl moves on to the next finder.
    return result.isEmpty() ? null : result;
  }

  @Override
  public String getName() {
    return "ActivityManager";
  }
}
