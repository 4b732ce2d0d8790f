package com.calderio.android.runningapps.finders;

import com.calderio.android.event.AppEvent;

import java.util.List;

/**
 * One way of telling which app is in the foreground and which apps ran recently. The ProcessKiller
 * asks the device's finders in turn until one answers.
 */
public interface RunningAppFinder {

  /** The app in the foreground, looking back {@code window} ms; null when this finder cannot tell. */
  AppEvent findForegroundApp(int window);

  /** Apps running or used within the last {@code window} ms, newest first; null when this finder cannot tell. */
  List<AppEvent> findRecentApps(int window);

  /** The finder's name, shown by the debug panel. */
  String getName();
}
