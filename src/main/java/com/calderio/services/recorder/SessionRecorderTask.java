package com.calderio.services.recorder;

import android.content.Context;

// SKELETON (recorder helper)
public class SessionRecorderTask implements Runnable {
  public SessionRecorderTask(Context context) {
  }

  @Override
  public void run() {
  }

  public void clearCurrentSession(String reason) {
  }
}
