package com.calderio.android.runningapps.finders;

import android.app.ActivityManager;

import com.calderio.android.AndroidSystem;

// SKELETON
public class ActivityManagerRunningAppFinder implements RunningAppFinder {
  public ActivityManagerRunningAppFinder(AndroidSystem system, ActivityManager activityManager) {
  }
}
