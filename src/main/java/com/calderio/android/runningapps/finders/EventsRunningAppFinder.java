package com.calderio.android.runningapps.finders;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.calderio.android.AndroidSystem;
import com.calderio.android.event.AppEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The usage events of UsageStatsManager: the app of the last MOVE_TO_FOREGROUND is in the
 * foreground.
 */
public class EventsRunningAppFinder implements RunningAppFinder {

  private final AndroidSystem system;

  public EventsRunningAppFinder(AndroidSystem system) {
    this.system = system;
  }

  @Override
  public AppEvent findForegroundApp(int window) {
    final List<AppEvent> apps = findRecentApps(window);
    // findRecentApps never returns an empty list, so the first entry is the app most recently
    // moved to the foreground.
    return apps == null ? null : apps.get(0);
  }

  /** The apps moved to the foreground within the window, newest first, each once. */
  @Override
  public List<AppEvent> findRecentApps(int window) {
    final UsageStatsManager usageStatsManager =
        (UsageStatsManager) system.getContext().getSystemService(Context.USAGE_STATS_SERVICE);
    final long now = System.currentTimeMillis();
    // window is in ms; for example, 60000 reads the last minute of events.
    final UsageEvents events = usageStatsManager.queryEvents(now - window, now);
    if (events == null) {
      return null;
    }
    // Events come oldest first; a package moved to the foreground again goes to the end.
    final Map<String, AppEvent> byPackage = new LinkedHashMap<>();
    // getNextEvent refills this one Event each time, so its values are copied into a new AppEvent
    // at once.
    final UsageEvents.Event event = new UsageEvents.Event();
    while (events.hasNextEvent()) {
      events.getNextEvent(event);
      if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
        // In a LinkedHashMap, a put on an existing key keeps its old position. Removing the key
        // first moves the package to the end, where it counts as newest.
        byPackage.remove(event.getPackageName());
        byPackage.put(event.getPackageName(),
                      new AppEvent(event.getPackageName(), event.getClassName(), event.getTimeStamp()));
      }
    }
    // It returns null rather than an empty list when nothing moved to the foreground, so the next
    // finder is asked.
    if (byPackage.isEmpty()) {
      return null;
    }
    final List<AppEvent> result = new ArrayList<>(byPackage.values());
    Collections.reverse(result);
    return result;
  }

  @Override
  public String getName() {
    return "Events";
  }
}
