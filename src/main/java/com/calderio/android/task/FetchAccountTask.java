package com.calderio.android.task;

import com.calderio.endpoints.AccountEndpoint;

// SKELETON (start helper)
public class FetchAccountTask {
  public FetchAccountTask(TaskCallback callback, AccountEndpoint endpoint, boolean canIntentLaunch, String deviceUsageGuideLink) {
  }
}
