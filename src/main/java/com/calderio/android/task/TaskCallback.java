package com.calderio.android.task;

// SKELETON (start helper)
public interface TaskCallback {
  void onAccountChecked(Object result, boolean canIntentLaunch, String deviceUsageGuideLink);

  void onTaskStarted();

  void onTaskFinished();
}
