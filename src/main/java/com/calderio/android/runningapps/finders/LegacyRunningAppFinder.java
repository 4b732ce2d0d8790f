package com.calderio.android.runningapps.finders;

import android.app.ActivityManager;

import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The running tasks of ActivityManager, top task first. Before API 21 these are every app's tasks;
 * later Android gives only this app's own.
 */
public class LegacyRunningAppFinder implements RunningAppFinder {

  /**
   * The largest number of tasks that findRecentApps asks ActivityManager for.
   */
  private static final int MAX_TASKS = 100;

  private final ActivityManager activityManager;

  public LegacyRunningAppFinder(AndroidSystem system, ActivityManager activityManager) {
    this.activityManager = activityManager;
  }

  @Override
  public AppEvent findForegroundApp(int window) {
    // Only the top task is asked for. This finder never uses window.
    final List<AppEvent> tasks = findTasks(1);
    return tasks == null ? null : tasks.get(0);
  }

  @Override
  public List<AppEvent> findRecentApps(int window) {
    return findTasks(MAX_TASKS);
  }

  @SuppressWarnings("deprecation")
  private List<AppEvent> findTasks(int max) {
    final List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(max);
    // It returns null rather than an empty list, so ProcessKillerImpl goes on to the next finder.
    if (tasks == null || tasks.isEmpty()) {
      return null;
    }
    final long now = System.currentTimeMillis();
    final List<AppEvent> result = new ArrayList<>();
    for (ActivityManager.RunningTaskInfo task : tasks) {
      // Tasks without a top activity are skipped. When none is left, the result is null.
      if (task.topActivity != null) {
        // Each entry is stamped with the current time, not with when the task last ran.
        result.add(new AppEvent(task.topActivity.getPackageName(), task.topActivity.getClassName(), now));
      }
    }
    return result.isEmpty() ? null : result;
  }

  @Override
  public String getName() {
    return "Legacy";
  }
}
