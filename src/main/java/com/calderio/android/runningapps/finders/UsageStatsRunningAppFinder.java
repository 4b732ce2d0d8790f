package com.calderio.android.runningapps.finders;

import com.calderio.android.AndroidSystem;
import com.calderio.android.UsageStats;
import com.calderio.android.event.AppEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The device facade's usage stats (AndroidSystem.queryUsageStats), most recently used first: the
 * first entry is the foreground app.
 */
public class UsageStatsRunningAppFinder implements RunningAppFinder {

  private final AndroidSystem system;

  public UsageStatsRunningAppFinder(AndroidSystem system) {
    this.system = system;
  }

  @Override
  public AppEvent findForegroundApp(int window) {
    final long now = System.currentTimeMillis();
    // This relies on queryUsageStats giving the most recently used app first. The first entry is
    // taken without checking its lastTimeUsed against the window.
    final Set<UsageStats> stats = system.queryUsageStats(now - window, now);
    if (stats == null || stats.isEmpty()) {
      return null;
    }
    final UsageStats top = stats.iterator().next();
    return new AppEvent(top.packageName, null, top.lastTimeUsed);
  }

  @Override
  public List<AppEvent> findRecentApps(int window) {
    final long now = System.currentTimeMillis();
    final Set<UsageStats> stats = system.queryUsageStats(now - window, now);
    if (stats == null) {
      return null;
    }
    final List<AppEvent> result = new ArrayList<>();
    for (UsageStats stat : stats) {
      // Entries last used before the window start are dropped, and an empty result becomes null.
      if (stat.lastTimeUsed >= now - window) {
        result.add(new AppEvent(stat.packageName, null, stat.lastTimeUsed));
      }
    }
    return result.isEmpty() ? null : result;
  }

  @Override
  public String getName() {
    return "UsageStats";
  }
}
