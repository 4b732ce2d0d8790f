package com.calderio.android.runningapps.finders;

import com.calderio.android.AndroidSystem;

// SKELETON
public class EventsRunningAppFinder implements RunningAppFinder {
  public EventsRunningAppFinder(AndroidSystem system) {
  }
}
