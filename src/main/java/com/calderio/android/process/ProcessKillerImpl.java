package com.calderio.android.process;

import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;
import com.calderio.android.runningapps.finders.RunningAppFinder;

import java.util.List;

/**
 * Asks the device's running-app finders in their order; the first that answers wins and is
 * remembered as the status.
 */
class ProcessKillerImpl implements ProcessKiller {

  /**
   * AndroidSystem sets the finder order, and the order is the priority: an earlier finder that
   * answers hides every later one.
   */
  private final List<RunningAppFinder> finders;
  /**
   * The last finder that answered. It stays "none" until one does and is left unchanged when none
   * answers. It is volatile so the debug panel sees the newest name from any thread.
   */
  private volatile String status = "none";

  ProcessKillerImpl(AndroidSystem system) {
    finders = system.getRunningAppFinders();
  }

  @Override
  public AppEvent getForegroundTask(int window) {
    for (RunningAppFinder finder : finders) {
      final AppEvent app = finder.findForegroundApp(window);
      if (app != null) {
        status = finder.getName();
        return app;
      }
    }
    return null;
  }

  @Override
  public List<AppEvent> getRunningTasks(int window) {
    // This gives the same answer as getRecentTasks, since no finder tells running apps apart from
    // recent ones.
    return getRecentTasks(window);
  }

  @Override
  public List<AppEvent> getRecentTasks(int window) {
    for (RunningAppFinder finder : finders) {
      final List<AppEvent> apps = finder.findRecentApps(window);
      if (apps != null) {
        status = finder.getName();
        return apps;
      }
    }
    return null;
  }

  @Override
  public String getStatus() {
    return status;
  }
}
