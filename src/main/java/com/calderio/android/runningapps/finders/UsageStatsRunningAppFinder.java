package com.calderio.android.runningapps.finders;

import com.calderio.android.AndroidSystem;

// SKELETON
public class UsageStatsRunningAppFinder implements RunningAppFinder {
  public UsageStatsRunningAppFinder(AndroidSystem system) {
  }
}
