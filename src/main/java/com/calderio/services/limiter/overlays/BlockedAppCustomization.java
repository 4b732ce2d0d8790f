package com.calderio.services.limiter.overlays;

import android.content.Context;
import android.view.View;

// SKELETON (limiter helper): constants are final, bodies to write
public enum BlockedAppCustomization {
  ACCESSIBILITY_SERVICE,
  APP_UPDATE,
  APP_USAGE_PERMISSION,
  BEDTIME,
  BLOCKED_APP,
  DAILY_LIMIT,
  DAILY_LIMIT_NO_TASKS,
  LIGHTS_OUT,
  LOCATION_PERMISSION,
  MULTI_WINDOW,
  PAUSE,
  PROTECTED_APPS,
  SCHEDULE_TIME,
  SCHOOL_TIME,
  STORAGE_PERMISSION,
  SYSTEM_BLOCKED,
  TEXT_MESSAGE_PERMISSION;

  public String packageNameForIcon(String blockedPackage) {
    return blockedPackage;
  }

  public boolean isBack2Home() {
    return true;
  }

  public void onClose(Context context) {
  }

  public void customize(View overlayRoot, Context context) {
  }
}
