package com.calderio.android.task;

/**
 * Told on the main thread when a background task starts, what it found, and when it is done.
 */
public interface TaskCallback {
  /** result: the AccountStatus, or the exception that the fetch ended with. */
  void onAccountChecked(Object result, boolean canIntentLaunch, String deviceUsageGuideLink);

  /**
   * TaskRunner calls this on the thread that calls execute, before the fetch is queued.
   */
  void onTaskStarted();

  /**
   * This comes after onAccountChecked, even when that call throws.
   */
  void onTaskFinished();
}
