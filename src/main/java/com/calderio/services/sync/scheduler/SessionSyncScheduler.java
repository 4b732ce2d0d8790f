package com.calderio.services.sync.scheduler;

import android.content.Context;

// SKELETON (sync helper)
public class SessionSyncScheduler {
  public static SessionSyncScheduler getInstance(Context context) {
    return new SessionSyncScheduler();
  }

  public void sync() {
  }
}
