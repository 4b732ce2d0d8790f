package com.calderio.android.runningapps.finders;

import android.app.ActivityManager;

import com.calderio.android.AndroidSystem;

// SKELETON
public class LegacyRunningAppFinder implements RunningAppFinder {
  public LegacyRunningAppFinder(AndroidSystem system, ActivityManager activityManager) {
  }
}
