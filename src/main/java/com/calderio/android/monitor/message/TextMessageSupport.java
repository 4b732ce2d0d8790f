package com.calderio.android.monitor.message;

import android.content.Context;

// SKELETON
public class TextMessageSupport {
  public static boolean isFeatureEnabled() {
    return false;
  }

  public static boolean isPermissionGranted(Context context) {
    return false;
  }
}
