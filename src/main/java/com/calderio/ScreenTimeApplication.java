package com.calderio;

import android.app.Application;
import android.content.Context;

// SKELETON
public class ScreenTimeApplication extends Application {
  private static Context appContext;

  public static Context getAppContext() {
    return appContext;
  }

  public boolean isInForeground(long executionTimestamp) {
    return false;
  }

  public boolean isBlockScreenShowing() {
    return false;
  }
}
