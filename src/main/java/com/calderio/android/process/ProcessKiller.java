package com.calderio.android.process;

import com.calderio.android.event.AppEvent;

import java.util.List;

/**
 * Tells which app is in the foreground and which apps ran recently, through the device's
 * running-app finders.
 */
public interface ProcessKiller {

  /** The app in the foreground, looking back {@code window} ms; null when none is found. */
  AppEvent getForegroundTask(int window);

  /** Apps that run now, newest first; null when none is found. */
  List<AppEvent> getRunningTasks(int window);

  /** Apps used within the last {@code window} ms, newest first; null when none is found. */
  List<AppEvent> getRecentTasks(int window);

  /** Which finder answers, for the debug panel. */
  String getStatus();
}
